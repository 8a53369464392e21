// Hand-renamed names of Compose runtime's ComposerImpl and Composer, as lowered Kotlin names them
// (the same as runtime.ComposerImpl and runtime.Composer), and its Updater as NodeOps.
package runtime

typealias ComposerEngine = ComposerImpl

typealias ComposerHandle = Composer

object NodeOps {
    @JvmStatic fun setProperty(value: Any?, setter: node.ComposeKey, composer: Any?) = Updater.set(value, setter, composer)
    @JvmStatic fun applyBlock(composer: Any?, block: node.ComposeCallback) = Updater.runCallback(composer, block)
}
