// Stand-in for Material 3's Switch: a "Switch" node whose text is its state, "on" or "off"; with an
// onCheckedChange it is a click target that hands on the flipped state.
package androidx.compose.material3

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ClickElement

@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val target = if (onCheckedChange == null) modifier else modifier.then(ClickElement(enabled, null) { onCheckedChange(!checked) })
    emitLayout("Switch", target, if (checked) "on" else "off")
}
