// Optimiser name of Material 3's Text in lowered form (stand-in): text, modifier, colour, font
// size, weight, letter spacing, alignment, line height, overflow, soft wrap, max and min lines,
// layout callback, style, then the composer and flags. Colours come as packed longs or as Color.
package c5

import androidx.compose.foundation.layout.emitLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object o_2 {
    @JvmStatic
    fun b(
        text: String, modifier: p1.p_2?, color: Long, fontSize: Long, fontWeight: e3.l_2?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) {
        emitLayout("Text", modifier ?: Modifier, text)
    }

    fun b(
        text: String, modifier: p1.p_2?, color: Color, fontSize: Long, fontWeight: e3.l_2?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, default: Int,
    ) = b(text, modifier, color.value.toLong(), fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default)
}
