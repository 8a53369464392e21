// Optimiser name of AndroidX's ContextCompat.registerReceiver (stand-in): f and g register with
// the given export flags.
package androidx.core.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object f0_2 {
    @JvmStatic fun f(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) =
        context.registerReceiver(receiver, filter, flags)

    @JvmStatic fun g(context: Context, receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) =
        context.registerReceiver(receiver, filter, flags)
}
