// Stand-in for Compose UI graphics' Color: sRGB only, packed as the real one (ARGB in the high 32
// bits), so that lowered code's long colours and clean code's Color values agree.
package androidx.compose.ui.graphics

/**
 * Holds sRGB colours only, eight bits a channel in the high 32 bits; toString gives #AARRGGBB
 * where Compose prints the channels and colour space, and lerp mixes sRGB channels straight where
 * Compose blends in Oklab.
 */
@JvmInline
value class Color(val value: ULong) {
    private val argb: Int get() = (value shr 32).toInt()
    val alpha: Float get() = ((argb ushr 24) and 0xFF) / 255f
    val red: Float get() = ((argb ushr 16) and 0xFF) / 255f
    val green: Float get() = ((argb ushr 8) and 0xFF) / 255f
    val blue: Float get() = (argb and 0xFF) / 255f

    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) =
        Color(red, green, blue, alpha)

    override fun toString() = if (this == Unspecified) "Unspecified" else "#%08X".format(argb)

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x10uL)

        /** The colour of [hue] (degrees), [saturation] and [lightness] (0 to 1) in HSL. */
        fun hsl(hue: Float, saturation: Float, lightness: Float, alpha: Float = 1f): Color {
            val a = saturation * minOf(lightness, 1f - lightness)
            fun channel(n: Int): Float {
                val k = (n + hue / 30f) % 12f
                return lightness - a * maxOf(-1f, minOf(k - 3f, 9f - k, 1f))
            }
            return Color(channel(0), channel(8), channel(4), alpha)
        }
    }
}

fun Color(color: Long): Color = Color((color.toULong() and 0xFFFFFFFFuL) shl 32)
fun Color(color: Int): Color = Color(color.toLong() and 0xFFFFFFFFL)

fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color {
    fun channel(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
    return Color(((channel(alpha) shl 24) or (channel(red) shl 16) or (channel(green) shl 8) or channel(blue)).toLong() and 0xFFFFFFFFL)
}

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color((((alpha and 0xFF) shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF)).toLong() and 0xFFFFFFFFL)

fun Color.toArgb(): Int = (value shr 32).toInt()

val Color.isSpecified: Boolean get() = this != Color.Unspecified

fun lerp(start: Color, stop: Color, fraction: Float): Color = Color(
    start.red + (stop.red - start.red) * fraction,
    start.green + (stop.green - start.green) * fraction,
    start.blue + (stop.blue - start.blue) * fraction,
    start.alpha + (stop.alpha - start.alpha) * fraction,
)
