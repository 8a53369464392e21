package app.ui2

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme3.ThemeStore

/**
 * Label inside a ButtonRowContent chip, given whether the chip has the focus: bold and white when
 * the option is selected or focused, muted otherwise. Both kinds show it the same way.
 */
class OptionLabel(
    @JvmField val selected: Boolean,
    @JvmField val option: ButtonOption,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(focused: Any?, composer: Any?, changed: Any?): Any? {
        val lit = selected || focused as Boolean
        Text(
            option.label,
            color = if (lit) Color.White else ThemeStore.mutedColor,
            fontSize = 12.sp,
            fontWeight = if (lit) FontWeight.Bold else FontWeight.Medium
        )
        return Unit
    }
}
