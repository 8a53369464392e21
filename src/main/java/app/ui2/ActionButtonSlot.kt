/*
 * Renders a focusable button with a fixed size in dp, taken from widthDp and heightDp. Its
 * remembered click handler writes into the shared nullable Int selection state.
 */
package app.ui2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FocusBorderSupport

class ActionButtonSlot(
    private val widthDp: Int,
    private val heightDp: Int,
    private val selectedState: MutableState<Int?>,
) {
    
        @Composable
        operator fun invoke(slot0: Any?) {
            
                // Remembering the handler lets recomposition reuse one instance bound to
                // selectedState instead of allocating a new one on every pass.
                val onClick = remember { ClickLambda(selectedState, 13) }
                FocusBorderSupport.focusableButton(onClick, Modifier.width(widthDp.dp).height(heightDp.dp), radiusDp = 16, content = actionButtonContent)
            
            return Unit
        }
    
}
