// Hand-renamed name of Compose material3's Text, in lowered form, as lowered Kotlin names it (c5.o_2.b).
package text

object TextComposables {
    @JvmStatic
    fun text(
        text: String, modifier: androidx.compose.ui.Modifier?, color: androidx.compose.ui.graphics.Color, fontSize: Long, fontWeight: e3.l_2?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = c5.o_2.b(text, modifier as p1.p_2?, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
