/*
 * Click handler that writes a shared menu state chosen by a fixed action index. Some indices open
 * the "settings" or "dual_pick" panel outright. Indices 7 to 10 and 12 toggle a named panel, so a
 * second press closes it. Indices 13 to 20 write Booleans instead of strings, so the state holds
 * whatever type its caller expects. Any index not listed clears the state to null.
 */
package app.ui2

import androidx.compose.runtime.MutableState

class SettingsMenuAction(val menuState: MutableState<Any?>, val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        when (actionIndex) {
            0 -> menuState.value = "settings"
            3 -> menuState.value = null
            5 -> menuState.value = null
            1 -> menuState.value = "settings"
            2 -> menuState.value = "settings"
            4 -> menuState.value = "dual_pick"
            6 -> menuState.value = "settings"
            // If "quality" is already open, a press closes it; otherwise it opens, replacing
            // whatever panel was shown.
            7 -> menuState.value = if (menuState.value == "quality") null else "quality"
            8 -> menuState.value = if (menuState.value == "audio") null else "audio"
            9 -> menuState.value = if (menuState.value == "subtitles") null else "subtitles"
            22 -> menuState.value = null
            21 -> menuState.value = null
            10 -> menuState.value = if (menuState.value == "settings") null else "settings"
            11 -> setFlag(menuState, false)
            12 -> menuState.value = if (menuState.value == "settings") null else "settings"
            // The odd indices 13 to 19 set true and the even indices 14 to 20 set false.
            13 -> menuState.value = true
            15 -> menuState.value = true
            17 -> menuState.value = true
            19 -> menuState.value = true
            14 -> menuState.value = false
            16 -> menuState.value = false
            18 -> menuState.value = false
            20 -> menuState.value = false
            else -> menuState.value = null
        }
    }
}
