// Optimiser name of Material 3's Icon (stand-in), in lowered form: b(icon, description, modifier,
// tint, composer, changed).
package v0

import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun b(icon: ImageVector, contentDescription: String?, modifier: p1.p_2, tint: Long, composer: Any?, changed: Int) =
        Icon(icon, contentDescription, modifier, Color(tint.toULong()))
}
