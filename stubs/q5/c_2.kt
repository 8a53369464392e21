// Optimiser name of merged statics (stand-in): v is ContextCompat's permission for receivers that
// are not exported, on releases before API 26.
package q5

import android.content.Context

object c_2 {
    @JvmStatic fun v(context: Context) = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
}
