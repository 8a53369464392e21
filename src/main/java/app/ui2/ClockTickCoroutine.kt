/*
 * Runs a small coroutine that keeps clockState up to date, in one of two modes chosen by kind.
 * Kind 0 waits once and then sets clockState to null. Kind 1 writes the current time as text,
 * waits, and repeats until the job stops. In both modes label records where execution stopped.
 * When a waiting call returns COROUTINE_SUSPENDED, invokeSuspend returns that marker, and a later
 * resume re-enters at label 1. invoke always starts a fresh instance built through create.
 */
package app.ui2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClockTickCoroutine(
    val clockState: y0.a1_2<Any?>,
    completion: d6.c_2?,
    val kind: Int,
) : f6.i_2(2, completion), o6.e_2 {
    var label = 0

    override fun create(value: Any?, completion: d6.c_2?): d6.c_2 {
        // Both branches copy clockState and keep the same kind, so the mode survives every create
        // call.
        return when (kind) {
            0 -> ClockTickCoroutine(clockState, completion, 0)
            else -> ClockTickCoroutine(clockState, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as y6.x_2?
        val continuation = completion as d6.c_2?
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as ClockTickCoroutine).invokeSuspend(Unit)
            else -> {
                (create(coroutineScope, continuation) as ClockTickCoroutine).invokeSuspend(Unit)
                e6.a_2.COROUTINE_SUSPENDED
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (kind == 0) {
            val suspended = e6.a_2.COROUTINE_SUSPENDED
            val state = label
            val clockState = this.clockState
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                u0.a_2.J(result)
                // Resuming at label 1 means the 3500 wait has finished, so the shown value is
                // cleared here.
                clockState.value = null
            } else {
                u0.a_2.J(result)
                // Clears a shown value again after 3.5 seconds
                if (clockState.value != null) {
                    label = 1
                    if (y6.z_2.g(3500L, this) === suspended) {
                        return suspended
                    }
                    clockState.value = null
                }
            }
            return Unit
        } else {
            val suspended = e6.a_2.COROUTINE_SUSPENDED
            val state = label
            if (state != 0 && state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            u0.a_2.J(result)
            // Refreshes the clock text every 30 seconds until cancelled
            do {
                // The HH:mm pattern gives a 24-hour value such as 09:05. A new formatter is built
                // on each pass, using the default locale.
                clockState.value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
                label = 1
            } while (y6.z_2.g(30000L, this) !== suspended)
            return suspended
        }
    }
}
