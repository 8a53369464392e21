package a0

import androidx.compose.runtime.MutableState

/**
 * Changes a flag held in state when invoked: kind 6 clears it (a menu is dismissed), kind 7
 * flips it (the shell's profile action takes the user back to the profile choice and back).
 */
class o_2(private val state: y0.a1_2<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val flag = state as MutableState<Boolean>
        when (kind) {
            6 -> flag.value = false
            7 -> flag.value = !flag.value
            else -> throw IllegalStateException("o_2 kind $kind")
        }
    }
}
