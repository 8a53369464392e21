// Hand-renamed names of Compose UI's FocusRequester and its modifier, as the sports overlay hub
// names them.
package app.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester

object ViewSourceUtil {
    @JvmStatic fun withFocusRequester(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}
