// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package androidx.media3.exoplayer.audio

import android.app.ActivityOptions

object v {
    @JvmStatic fun e(options: ActivityOptions): ActivityOptions = options
}
