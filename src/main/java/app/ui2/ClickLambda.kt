package app.ui2

/** A dialog's dismiss (kinds 21, 22 and 23 of the sports hub): clears the [state] that shows it. */
class ClickLambda(private val state: y0.a1_2<Any?>, private val kind: Int) : o6.a_2 {
    override fun invoke(): Any? {
        state.value = null
        return Unit
    }
}
