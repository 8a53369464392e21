// Optimiser name of merged statics (stand-in): v is ContextCompat's permission for receivers that
// are not exported, on releases before API 26.
package q5

import android.content.Context

object c_2 {
    @JvmStatic fun v(context: Context) = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"

    // Material icon getters (named vectors, see androidx/compose/material/icons).
    @JvmStatic fun o(): c2.f_2 = androidx.compose.material.icons.materialIcon("q5.c_2.o")
    @JvmStatic fun r(): c2.f_2 = androidx.compose.material.icons.materialIcon("q5.c_2.r")
    @JvmStatic fun s(): c2.f_2 = androidx.compose.material.icons.materialIcon("q5.c_2.s")
    @JvmStatic fun t(): c2.f_2 = androidx.compose.material.icons.materialIcon("q5.c_2.t")
    @JvmStatic fun m(): c2.f_2 = androidx.compose.material.icons.materialIcon("Filled.Forward10")
    @JvmStatic fun n(): c2.f_2 = androidx.compose.material.icons.materialIcon("Filled.Favorite")

    // Icon caches.
    @JvmField var i: c2.f_2? = null
    @JvmField var h: c2.f_2? = null
    @JvmField var g: c2.f_2? = null
}
