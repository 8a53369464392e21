package app.ui2

/**
 * An option of a ButtonRowContent chip row: the row shows every constant, in declaration order,
 * as a chip labelled [label], and the one held in its state is the selected one. No screen in
 * the sources names a constant, so none is declared yet.
 */
enum class ButtonOption(val label: String)
