// Optimiser name of Compose UI's ImageVector.Builder (stand-in): it keeps the name; the paths are
// not drawn. a adds a path, b builds the icon (a c2.f_2).
package c2

class e_2(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
    val mask: Int,
) {
    fun b(): f_2 = f_2(name)

    companion object {
        @JvmStatic fun a(builder: e_2, nodes: java.util.ArrayList<*>, fill: Any?, mask: Int) {}
    }
}
