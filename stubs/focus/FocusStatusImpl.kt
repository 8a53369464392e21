// Hand-renamed name of Compose UI's FocusStateImpl, the focus state that focus listeners receive
// (stand-in: androidx/compose/ui/focus).
package focus

typealias FocusStatusImpl = androidx.compose.ui.focus.FocusStateImpl
