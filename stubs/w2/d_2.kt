// Optimiser name of a Compose UI scroll-capture internal that only a lambda hub references.
package w2

import androidx.compose.runtime.unsupportedInternal

abstract class d_2 {
    companion object {
        @JvmStatic fun a(owner: d_2, session: android.view.ScrollCaptureSession, bounds: m3.k_2): Any? = unsupportedInternal()
    }
}
