// Optimiser name of merged Compose runtime statics (stand-in): F is Updater.set (applies a node
// setter to the node being emitted), B applies a setter that takes no value, a is
// CompositionLocalProvider, v mutableStateOf, H updateChangedFlags, G snapshotFlow, g and e LaunchedEffect, z
// produceState, m
// rememberCoroutineScope; s reads the
// frame clock of a coroutine context.
package y0

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.unsupportedInternal
import kotlin.coroutines.CoroutineContext

object q_2 {
    @JvmStatic
    fun F(value: Any?, setter: o6.e_2, composer: Any?) {
        setter.invoke((composer as androidx.compose.runtime.ComposerImpl).currentNode, value)
    }

    @JvmStatic
    fun B(composer: Any?, setter: o6.e_2) {
        setter.invoke((composer as androidx.compose.runtime.ComposerImpl).currentNode, null)
    }

    @JvmStatic
    fun a(value: androidx.compose.runtime.ProvidedValue<*>, content: Function2<Any?, Any?, Any?>, composer: Any?, changed: Int) {
        (composer as androidx.compose.runtime.ComposerImpl).provide(arrayOf(value)) { content.invoke(composer, 0) }
    }

    @JvmStatic fun v(value: Any?) = androidx.compose.runtime.mutableStateOf(value)

    /** updateChangedFlags: the flags a restart lambda hands on, unchanged here. */
    @JvmStatic fun H(flags: Int): Int = flags

    /** LaunchedEffect(key, block) in lowered form: [block] is a suspend lambda over the scope. */
    @JvmStatic fun g(key: Any?, block: Function2<*, *, *>, composer: Any?) {
        // A compiled body (f6.i_2) takes the scope and completion under their optimiser names.
        @Suppress("UNCHECKED_CAST")
        if (block is f6.i_2) return androidx.compose.runtime.LaunchedEffect(key) { f6.runBody(block as Function2<Any?, Any?, Any?>, this) }
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(key, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /**
     * The scope lowered rememberCoroutineScope() makes (the caller remembers it): a child of the
     * composition's effect scope.
     */
    @JvmStatic fun m(composer: Any?): y6.x_2 {
        val parent = androidx.compose.runtime.LocalEffectScope.current.coroutineContext
        val context = parent + kotlinx.coroutines.Job(parent[kotlinx.coroutines.Job])
        return object : y6.x_2 {
            override val coroutineContext = context
        }
    }

    @JvmStatic fun G(block: Any?) = snapshotFlow { (block as () -> Any?)() }

    @JvmStatic fun s(context: CoroutineContext): MonotonicFrameClock = unsupportedInternal()

    /** produceState(initial, vararg keys, producer) in lowered form: [producer] is a suspend lambda over the ProduceStateScope. */
    @JvmStatic fun z(initial: Any?, keys: Array<Any?>, producer: Function2<*, *, *>, composer: Any?): androidx.compose.runtime.State<Any?> {
        @Suppress("UNCHECKED_CAST")
        return androidx.compose.runtime.produceState(initial, *keys, producer = producer as suspend androidx.compose.runtime.ProduceStateScope<Any?>.() -> Unit)
    }

    /** LaunchedEffect(key1, key2, key3, block) in lowered form. */
    @JvmStatic fun e(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: Any?) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.LaunchedEffect(key1, key2, key3, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    /** invalidApplier: the applier is not the UI tree's. */
    @JvmStatic fun t(): Nothing = throw IllegalStateException("Invalid applier")
}
