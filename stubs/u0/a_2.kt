// Optimiser name of merged statics (stand-in): v is ViewTreeSavedStateRegistryOwner.get.
package u0

import android.view.View
import androidx.lifecycle.ViewTreeOwners

object a_2 {
    @JvmStatic fun v(view: View): Any? = ViewTreeOwners.get(view, "savedState")

    /** Result's throwOnFailure, for the results a decompiled coroutine body is resumed with. */
    @JvmStatic fun J(result: Any?) {
        if (result is f6.Failure) throw result.exception
    }
}
