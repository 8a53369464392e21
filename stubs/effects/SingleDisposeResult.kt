// Hand-renamed name of a merged group of Compose's DisposableEffectResult implementations (the
// object an onDispose block becomes), each holding one value; [kind] tells them apart. Disposing
// runs the block its caller gives.
package effects

import androidx.compose.runtime.DisposableEffectResult

class SingleDisposeResult(val kind: Int, val target: Any?, private val onDispose: () -> Unit) : DisposableEffectResult {
    override fun dispose() = onDispose()
}
