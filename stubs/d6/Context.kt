// Optimiser names of Kotlin's coroutine context types (served for real), as the LambdaDispatch
// hub's context folds (kinds 12 and 28) name them: h_2 CoroutineContext, f_2 its Element, e_2
// ContinuationInterceptor, i_2.d the empty context, d_2.d the interceptor's key. b_2, the
// standard library's internal CombinedContext, cannot be made here and throws.
package d6

import androidx.compose.runtime.unsupportedInternal
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

typealias h_2 = CoroutineContext

typealias f_2 = CoroutineContext.Element

typealias e_2 = ContinuationInterceptor

object i_2 {
    @JvmField val d: CoroutineContext = EmptyCoroutineContext
}

object d_2 {
    @JvmField val d: CoroutineContext.Key<ContinuationInterceptor> = ContinuationInterceptor.Key
}

class b_2(left: CoroutineContext, element: CoroutineContext) : CoroutineContext {
    init {
        unsupportedInternal()
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = unsupportedInternal()
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = unsupportedInternal()
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = unsupportedInternal()
}
