// Hand-renamed names of Compose UI's ImageVector builder and vector defaults, as the sports overlay
// hub names them: a thin hold on c2.e_2 (addPath, build) and c2.h0_2.
package app.vector

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = c2.e_2(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask)

    fun build(): ImageVector = builder.b()

    companion object {
        @JvmStatic fun addPath(builder: ImageVectorBuilder, nodes: java.util.ArrayList<*>, fill: Any?, mask: Int) =
            c2.e_2.a(builder.builder, nodes, fill, mask)
    }
}

object VectorDefaults {
    @JvmField val defaultFillType: Int = c2.h0_2.a
}
