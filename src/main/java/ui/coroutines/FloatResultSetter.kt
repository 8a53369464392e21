/*
 * Callback handed to the slop waits in PlaybackCoroutine: it consumes the pointer change and
 * writes the amount into a shared FloatRef, which the caller reads after the wait returns.
 */
package ui.coroutines

import pointer.PointerChange
import kotlin.jvm.internal.Ref

/**
 * Consumes the pointer change and stores the reported amount in [result].
 */
internal class FloatResultSetter(val result: Ref.FloatRef, private val kind: Int) : (PointerChange, Float) -> Unit {
    override fun invoke(change: PointerChange, amount: Float) {
        when (this.kind) {
            0 -> {
                change.consume()
                this.result.element = amount
            }
            else -> {
                change.consume()
                this.result.element = amount
            }
        }
    }
}
