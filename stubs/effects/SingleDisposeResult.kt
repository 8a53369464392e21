// Hand-renamed name of a merged group of Compose's DisposableEffectResult implementations, each
// holding one value; [kind] picks the body. Kind 4 is the result of a tap modifier's effect on
// its press state (the only kind made, by the b_2 lambda hub).
package effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class SingleDisposeResult(val kind: Int, val target: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        // A press still held when the effect leaves the composition is dropped.
        (target as MutableState<Any?>).value = null
    }
}
