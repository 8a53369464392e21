// Hand-renamed name of a merged group of Compose's DisposableEffectResult implementations holding
// two values; [kind] tells them apart. Referenced only from the c_2 lambda hub: not run.
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.unsupportedInternal

class PairDisposeResult(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose(): Unit = unsupportedInternal()
}
