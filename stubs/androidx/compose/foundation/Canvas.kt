// Stand-in for Compose foundation's Canvas: a "Canvas" node in the tree; its drawing block is not
// run (the stand-in does not draw).
package androidx.compose.foundation

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    emitLayout("Canvas", modifier)
}
