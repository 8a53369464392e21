// Stand-in for Compose runtime's effects: LaunchedEffect and rememberCoroutineScope run on the
// ComposeView's scope (Dispatchers.Main), relaunched when keys change and cancelled when their
// slot is dropped; DisposableEffect and SideEffect likewise.
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The scope effects run on; the ComposeView provides its own. */
val LocalEffectScope = staticCompositionLocalOf<CoroutineScope> { error("no effect scope") }

private class LaunchedEffectImpl(
    private val parent: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) : RememberObserver {
    private var job: Job? = null
    override fun onRemembered() {
        job?.cancel()
        job = parent.launch(block = block)
    }
    override fun onForgotten() {
        job?.cancel()
        job = null
    }
}

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) {
    val scope = LocalEffectScope.current
    remember(*keys) { LaunchedEffectImpl(scope, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    val scope = LocalEffectScope.current
    remember(key1) { LaunchedEffectImpl(scope, block) }
}

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    val scope = LocalEffectScope.current
    remember(key1, key2) { LaunchedEffectImpl(scope, block) }
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) :
    RememberObserver {
    private var result: DisposableEffectResult? = null
    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }
    override fun onForgotten() {
        result?.dispose()
        result = null
    }
}

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(*keys) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1) { DisposableEffectImpl(effect) }
}

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    remember(key1, key2) { DisposableEffectImpl(effect) }
}

@Composable
fun SideEffect(effect: () -> Unit) = (currentComposer as ComposerImpl).sideEffect(effect)

private class ScopeHolder(val scope: y6.x_2) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
}

@Composable
fun rememberCoroutineScope(getContext: () -> CoroutineContext = { EmptyCoroutineContext }): y6.x_2 {
    val parent = LocalEffectScope.current
    return remember {
        // A Job in getContext() replaces the child Job here. Compose instead refuses one and hands
        // back a scope whose job has already failed.
        val context = parent.coroutineContext + Job(parent.coroutineContext[Job]) + getContext()
        ScopeHolder(object : y6.x_2 {
            override val coroutineContext = context
        })
    }.scope
}

@Composable
fun <T> rememberUpdatedState(newValue: T): State<T> =
    remember { mutableStateOf(newValue) }.apply { value = newValue }

/**
 * This interface lacks the library's awaitDispose, so producers here cannot wait for disposal that
 * way.
 */
interface ProduceStateScope<T> : MutableState<T>, CoroutineScope

@Composable
fun <T> produceState(initialValue: T, vararg keys: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> {
    val result = remember { mutableStateOf(initialValue) }
    LaunchedEffect(*keys) {
        val scope = this
        val produceScope = object : ProduceStateScope<T>, MutableState<T> by result, CoroutineScope by scope {}
        produceScope.producer()
    }
    return result
}

@Composable
fun <T> produceState(initialValue: T, key1: Any?, producer: suspend ProduceStateScope<T>.() -> Unit): State<T> =
    produceState(initialValue, *arrayOf(key1), producer = producer)

/**
 * Here context serves only as a key of produceState. Compose's collectAsState also collects inside
 * withContext(context) when the context is not empty.
 */
@Composable
fun <T> Flow<T>.collectAsState(initial: T, context: CoroutineContext = EmptyCoroutineContext): State<T> =
    produceState(initial, this, context) { collect { value = it } }

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

private class DerivedState<T>(private val calculation: () -> T) : State<T> {
    override val value: T get() = calculation()
}

/** No snapshot tracking here: the value is computed on each read. */
fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)

/** Emits [block]'s value now and again after each state write that changes it. */
fun <T> snapshotFlow(block: () -> T): Flow<T> = callbackFlow {
    trySend(block())
    // Here block reruns on every global write notice, not only after writes to states it read.
    // distinctUntilChanged then drops the repeated values.
    val handle = androidx.compose.runtime.snapshots.Snapshot.registerGlobalWriteObserver { trySend(block()) }
    awaitClose { handle.dispose() }
}.distinctUntilChanged()
