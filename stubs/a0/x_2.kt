// Optimiser name of merged Compose helpers (stand-in): G ends three groups in a row, each a node
// or not as its flag says.
package a0

object x_2 {
    @JvmStatic
    fun G(composer: Any?, first: Boolean, second: Boolean, third: Boolean) {
        val impl = composer as androidx.compose.runtime.ComposerImpl
        impl.end(first)
        impl.end(second)
        impl.end(third)
    }
}
