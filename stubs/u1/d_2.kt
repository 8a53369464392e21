// Optimiser name of Compose UI's focus modifiers (stand-in): j is Modifier.focusRequester.
package u1

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object d_2 {
    @JvmStatic fun j(modifier: p1.p_2, requester: u_2): p1.p_2 = modifier.focusRequester(requester as FocusRequester) as p1.p_2
}
