package app.ui2

/** ContentItemRenderer's chip click (kinds 0 and 1): the list's selection becomes [value]. */
class SelectIndexAction(private val value: Int, private val selection: y0.y0_2, private val kind: Int) : o6.a_2 {
    override fun invoke(): Any? {
        selection.intValue = value
        return Unit
    }
}
