// Optimiser name of AndroidX's view-tree owner lookups (stand-in): d/g get and set the
// LifecycleOwner, e gets the ViewModelStoreOwner.
package androidx.lifecycle

import android.view.View

object j0_2 {
    @JvmStatic fun d(view: View): LifecycleOwner? = ViewTreeOwners.get(view, "lifecycle") as LifecycleOwner?
    @JvmStatic fun g(view: View, owner: LifecycleOwner) = ViewTreeOwners.set(view, "lifecycle", owner)
    @JvmStatic fun e(view: View): Any? = ViewTreeOwners.get(view, "viewModelStore")
}
