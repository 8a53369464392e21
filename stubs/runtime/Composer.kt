// Hand-renamed names of Compose runtime's Composer, CompositionLocalMap and Updater, as lowered
// Java names them: the composer (runtime.ComposerImpl) and the locals map (LocalsMap) implement
// the first two; Updater.set applies a node setter (y0.q_2.F), runCallback one without a value.
package runtime

interface Composer

interface CompositionLocalMap

object Updater {
    @JvmStatic fun set(value: Any?, key: node.ComposeKey, composer: Any?) = y0.q_2.F(value, key, composer)
    @JvmStatic fun runCallback(composer: Any?, callback: node.ComposeCallback) = y0.q_2.B(composer, callback)
    @JvmStatic fun apply(composer: Any?, setter: node.ComposeKey) = y0.q_2.B(composer, setter)
}
