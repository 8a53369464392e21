// Optimiser name of merged statics (stand-in): v is ViewTreeSavedStateRegistryOwner.get.
package u0

import android.view.View
import androidx.lifecycle.ViewTreeOwners

object a_2 {
    @JvmStatic fun v(view: View): Any? = ViewTreeOwners.get(view, "savedState")

    // Material icon getters (named vectors, see androidx/compose/material/icons).
    @JvmStatic fun C(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.a_2.C")
    @JvmStatic fun z(): c2.f_2 = androidx.compose.material.icons.materialIcon("u0.a_2.z")

    /** Result's createFailure: the failed value a runCatching keeps. */
    @JvmStatic fun q(exception: Throwable): Any = f6.Failure(exception)

    /** Result's throwOnFailure, for the results a decompiled coroutine body is resumed with. */
    @JvmStatic fun J(result: Any?) {
        if (result is f6.Failure) throw result.exception
    }
}
