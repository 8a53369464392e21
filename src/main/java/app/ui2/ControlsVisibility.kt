package app.ui2

/**
 * Where the player overlay's focus is: the control row, the seek bar (scrubbing) or the top bar.
 * Also the player screens' focus zone and the overlay's control mode.
 */
enum class ControlsVisibility { CONTROLS, SEEK, TOP }
