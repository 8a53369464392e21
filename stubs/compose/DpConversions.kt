// Hand-renamed name of Compose UI's Density.roundToPx, referenced only from the c_2 lambda hub's
// offset placement: compiled, not run.
package compose

import androidx.compose.runtime.unsupportedInternal

object DpConversions {
    @JvmStatic fun roundToPx(value: Float, density: Any?): Int = unsupportedInternal()
}
