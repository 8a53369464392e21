// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package a0

class f0_2(val block: Function1<*, *>, val completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = androidx.compose.runtime.unsupportedInternal()
}

class l_2(val index: Int, val kind: Int, val owner: Any?) : () -> Unit {
    override fun invoke(): Unit = androidx.compose.runtime.unsupportedInternal()
}

/** LazyListState's scroll position (f holds the visible range), as DispatchTask kind 0 reads it. */
abstract class ScrollPosition {
    abstract val f: androidx.compose.runtime.State<Any?>
}

class n_2(val state: Any?, val scope: Any?, val itemScope: Any?, val provider: Any?)
