// Optimiser name of Compose UI's pointer input modifier (stand-in): a is Modifier.pointerInput(key,
// handler).
package j2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object n0_2 {
    @JvmStatic fun a(modifier: p1.p_2, key: Any?, handler: PointerInputEventHandler): p1.p_2 = modifier.pointerInput(key, handler) as p1.p_2
}
