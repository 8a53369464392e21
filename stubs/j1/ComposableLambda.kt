// Optimiser names of the Compose runtime's composable lambdas (stand-in): g_2 wraps a lowered
// lambda (invoked with the composer and flags, after up to two arguments); invoked with no
// arguments, as clean Kotlin calls a @Composable () -> Unit, it hands on the current composer.
// m_2.d is rememberComposableLambda.
package j1

import androidx.compose.runtime.currentComposer

class g_2(val key: Int, val tracked: Boolean, val block: Any) :
    Function0<Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, Function4<Any?, Any?, Any?, Any?, Any?>,
    Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (block as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? =
        // A clean Kotlin lazy item (`@Composable (LazyItemScope) -> Unit`) takes no composer.
        if (block !is Function3<*, *, *, *>) (block as Function1<Any?, Any?>).invoke(p1)
        else (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, composer, changed)

    // A clean Kotlin item content (`@Composable LazyItemScope.(Int) -> Unit`) takes no composer.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        if (block !is Function4<*, *, *, *, *>) (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
        else (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, composer, changed)

    // Invoked with one argument, as clean Kotlin calls a @Composable (T) -> Unit: the current
    // composer is handed on.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, currentComposer, 0)
}

object m_2 {
    @JvmStatic fun d(key: Int, block: Any, composer: Any?): g_2 = g_2(key, true, block)
}
