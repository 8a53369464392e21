// Optimiser name of merged statics (stand-in): v is ContextCompat's permission for receivers that
// are not exported, on releases before API 26; m is material's Forward10 icon and i, h, g are icon
// caches.
package q5

import android.content.Context

object c_2 {
    @JvmStatic fun v(context: Context) = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"

    @JvmField var i: c2.f_2? = null
    @JvmField var h: c2.f_2? = null
    @JvmField var g: c2.f_2? = null
    @JvmStatic fun m(): c2.f_2 = androidx.compose.ui.graphics.vector.materialIcon("Filled.Forward10") as c2.f_2
}
