package app.theme

/** The sports screens' measures: [horizontalPadding] (dp) is the side padding of the hub's tab row. */
class SportsTypography(@JvmField val horizontalPadding: Float)
