// Hand-renamed name of Compose UI's FocusRequester, as the g_2 lambda hub's list kind 14 names it.
package focus

typealias FocusTarget = androidx.compose.ui.focus.FocusRequester
