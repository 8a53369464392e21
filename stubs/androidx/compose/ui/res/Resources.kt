// Stand-in for Compose UI's resource loading: a drawable resource's painter keeps its id.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class ResourcePainter(override val source: Int) : Painter()

@Composable
fun painterResource(id: Int): Painter = ResourcePainter(id)
