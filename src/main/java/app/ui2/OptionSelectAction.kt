package app.ui2

/** Click of a ButtonRowContent chip: [option] becomes the row's selection. Both kinds do the same. */
class OptionSelectAction(
    @JvmField val option: ButtonOption,
    @JvmField val selection: y0.a1_2<Any?>,
    @JvmField val kind: Int,
) : o6.a_2 {
    override fun invoke(): Any? {
        selection.value = option
        return Unit
    }
}
