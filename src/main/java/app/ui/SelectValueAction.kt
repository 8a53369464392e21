package app.ui

/** A season chip's click (kind 4): the season selection becomes [value]. */
class SelectValueAction(private val kind: Int, private val value: Int?, private val selection: y0.y0_2) : o6.a_2 {
    override fun invoke(): Any? {
        if (value != null) selection.intValue = value
        return Unit
    }
}
