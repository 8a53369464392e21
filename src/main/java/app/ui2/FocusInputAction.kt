/*
 * Wraps a zero-argument action as a callable reference object. The superclass gets arity 0, an
 * owner class, the name focusInput and a JVM signature. On each call, invoke reads kind,
 * focusState and focusRequester from fields.
 */
package app.ui2

/**
 * Reference to SearchContent's local `focusInput`: clears the given flag, then asks the
 * focus requester for focus, handing any failure to the error reporter.
 */
class FocusInputAction(
    focusState: y0.a1_2<Any?>,
    focusRequester: u1.u_2,
    kind: Int,
) : kotlin.jvm.internal.j_2(
        0,
        kotlin.jvm.internal.k_2::class.java,
        "focusInput",
        "SearchContent\$focusInput(Landroidx/compose/runtime/MutableState;Landroidx/compose/ui/focus/FocusRequester;)V",
        0,
    ),
    o6.a_2 {
    /**
     * Chooses a branch in invoke, but 0, 1 and every other value run identical steps, so it never
     * changes the result.
     */
    @JvmField val kind: Int = kind

    @JvmField val focusState: y0.a1_2<Any?> = focusState

    @JvmField val focusRequester: u1.u_2 = focusRequester

    /**
     * Returns Unit on every branch. A Throwable from the request is caught and handed to u0.a_2.q,
     * so none escapes invoke.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val focusRequester = focusRequester
                // Runs before the try, so the flag is already false if the request below throws.
                setFlag(focusState, false)
                try {
                    u1.u_2.a(focusRequester)
                } catch (e: Throwable) {
                    u0.a_2.q(e)
                }
                Unit
            }

            1 -> {
                val focusRequester = focusRequester
                setFlag(focusState, false)
                try {
                    u1.u_2.a(focusRequester)
                } catch (e: Throwable) {
                    u0.a_2.q(e)
                }
                Unit
            }

            else -> {
                val focusRequester = focusRequester
                setFlag(focusState, false)
                try {
                    u1.u_2.a(focusRequester)
                } catch (e: Throwable) {
                    u0.a_2.q(e)
                }
                Unit
            }
        }
}
