// Hand-renamed names of Material 3's theme types (stand-in), placed in a project package:
// ThemeColors is the ColorScheme, ThemeTypography the Typography and ShapeDefaults the shape
// defaults that app/ui/main/ShapeSet.kt (Material's Shapes) takes. Nothing is drawn with them.
package app.ui.main

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

class ThemeColors
class ThemeTypography

object ShapeDefaults {
    @JvmField val a: e0.d_2 = RoundedCornerShape(Dp(4f))
    @JvmField val b: e0.d_2 = RoundedCornerShape(Dp(8f))
    @JvmField val c: e0.d_2 = RoundedCornerShape(Dp(12f))
    @JvmField val d: e0.d_2 = RoundedCornerShape(Dp(16f))
    @JvmField val e: e0.d_2 = RoundedCornerShape(Dp(28f))
}

/** Material 3's Text in lowered form, under this package's name. */
object TextKt {
    @JvmStatic
    fun b(
        text: String, modifier: p1.p_2?, color: Long, fontSize: Long, fontWeight: e3.l_2?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = c5.o_2.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** The same under the name hand-renamed lowered code calls it by. */
    @JvmStatic
    fun text(
        text: String, modifier: p1.p_2?, color: Long, fontSize: Long, fontWeight: e3.l_2?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** text with the colour as a Color value, as Kotlin callers pass it. */
    @JvmStatic
    fun text(
        text: String, modifier: p1.p_2?, color: androidx.compose.ui.graphics.Color, fontSize: Long, fontWeight: e3.l_2?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)

    /** The same, with the colour as a Color value. */
    @JvmStatic
    fun b(
        text: String, modifier: p1.p_2?, color: androidx.compose.ui.graphics.Color, fontSize: Long, fontWeight: e3.l_2?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
