// Hand-renamed name of Compose UI's Rect factory, as the g_2 lambda hub's text drawing kind 3
// (which nothing starts) names it: compiled, not run.
package geometry

import androidx.compose.runtime.unsupportedInternal

object Rects {
    @JvmStatic fun fromOffsetAndSize(offset: Long, size: Long): Any = unsupportedInternal()
}
