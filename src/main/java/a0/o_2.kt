package a0

import androidx.compose.runtime.MutableState

/**
 * Changes a screen state when invoked: kind 6 clears a flag (a menu is dismissed; 16 the movie
 * details' playback prompt), kind 7 flips it
 * (the shell's profile action takes the user back to the profile choice and back). Kinds 18 to 24
 * and 29 are the player options' rows: they open the quality, audio, subtitle, aspect, speed, sync
 * and sleep sheets, and 18 closes the sheet.
 */
class o_2(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val value = state as MutableState<Any?>
        value.value = when (kind) {
            6, 16 -> false
            7 -> !(value.value as Boolean)
            18 -> null
            19 -> "audio"
            20 -> "subtitles"
            21 -> "aspect"
            22 -> "speed"
            23 -> "sync"
            24 -> "sleep"
            29 -> "quality"
            else -> throw IllegalArgumentException("no click action $kind")
        }
    }
}
