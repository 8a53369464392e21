// Hand-renamed name of Compose UI's FocusState (stand-in: androidx/compose/ui/focus).
package focus

typealias FocusStatus = androidx.compose.ui.focus.FocusState
