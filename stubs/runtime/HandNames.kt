// Hand-renamed names of the Compose runtime (stand-in; see androidx/compose/runtime), as the card
// lambdas in app/ui use them: Composer is an interface the composer implements (runtime.ComposerImpl
// is its class in the chain), CompositionLocalMap the locals it hands a node, Updater sets a node's
// values through the node setters (y0.q_2).
package runtime

interface Composer

class CompositionLocalMap(@JvmField val locals: Any?)

object Updater {
    @JvmStatic fun set(value: Any?, setter: node.ComposeKey, composer: Composer) = y0.q_2.F(value, setter, composer)
    @JvmStatic fun apply(composer: Composer, setter: node.ComposeKey) = y0.q_2.B(composer, setter)
}
