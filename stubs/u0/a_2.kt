// Optimiser name of merged statics (stand-in): v is ViewTreeSavedStateRegistryOwner.get; A and D
// Material icon getters (Radio, StarBorder), i an icon cache.
package u0

import android.view.View
import androidx.lifecycle.ViewTreeOwners

object a_2 {
    @JvmStatic fun v(view: View): Any? = ViewTreeOwners.get(view, "savedState")

    // Material icon getters (named vectors, see androidx/compose/material/icons).
    @JvmStatic fun C(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.a_2.C")
    @JvmStatic fun A(): c2.f_2 = androidx.compose.material.icons.materialIcon("Filled.Radio")
    @JvmStatic fun D(): c2.f_2 = androidx.compose.material.icons.materialIcon("Outlined.StarBorder")
    /** A built icon kept once made (Outlined.Tune, by the match center). */
    @JvmField var i: c2.f_2? = null
    @JvmStatic fun z(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.a_2.z")

    /** Result's createFailure: the failed value a runCatching keeps. */
    @JvmStatic fun q(exception: Throwable): Any = f6.Failure(exception)

    /** Result's throwOnFailure, for the results a decompiled coroutine body is resumed with. */
    @JvmStatic fun J(result: Any?) {
        if (result is f6.Failure) throw result.exception
    }
}
