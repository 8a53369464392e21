// Hand-renamed names of Compose runtime, as the sports overlay hub names them under an app. prefix:
// the composer (the same classes as runtime.Composer/ComposerImpl), Composer.Empty, MutableState
// (y0.a1_2, which every state object of the stand-in is) and the Updater statics of y0.q_2.
package app.runtime

typealias Composer = runtime.Composer

typealias ComposerImpl = runtime.ComposerImpl

typealias MutableState = y0.a1_2<Any?>

object Composers {
    @JvmField val empty: Any = androidx.compose.runtime.Composer.Empty
}

object Updater {
    @JvmStatic fun set(value: Any?, setter: node.ComposeKey, composer: Any?) = y0.q_2.F(value, setter, composer)
    @JvmStatic fun applyNodeCallback(composer: Any?, callback: node.ComposeCallback) = y0.q_2.B(composer, callback)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = y0.q_2.H(flags)
}
