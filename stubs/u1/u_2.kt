// Optimiser name of Compose UI's FocusRequester (stand-in): the real FocusRequester is one, so
// requesters made in clean code pass under this name; a is requestFocus.
package u1

open class u_2 {
    companion object {
        @JvmStatic fun a(requester: u_2) = (requester as androidx.compose.ui.focus.FocusRequester).requestFocus()
    }
}
