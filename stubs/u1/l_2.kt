// Optimiser name of Compose UI's FocusManager (stand-in): the ComposeView's FocusOwner is one.
package u1

interface l_2 : androidx.compose.ui.focus.FocusManager
