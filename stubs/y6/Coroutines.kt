// Optimiser names of kotlinx.coroutines (served for real): z_2 holds the builders, each handing
// on to the real one.
package y6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/** CoroutineScope; i reads its context. The scopes that Compose remembers are made as this. */
interface x_2 : CoroutineScope {
    fun i(): CoroutineContext = coroutineContext
}

object z_2 {
    /** launch with the defaults the mask leaves out; [block] is a suspend lambda over the scope. */
    @JvmStatic
    fun s(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Unit
        return scope.launch(context ?: EmptyCoroutineContext, block = body)
    }

    /** withTimeoutOrNull */
    @JvmStatic
    suspend fun B(timeMillis: Long, block: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        return withTimeoutOrNull(timeMillis, body)
    }

    /** The Job of a coroutine context, as only a lambda hub asks for it: not run. */
    @JvmStatic fun l(context: CoroutineContext): Job = androidx.compose.runtime.unsupportedInternal()

    /** Job(parent) */
    @JvmStatic fun a(parent: Any?): Job = kotlinx.coroutines.Job(parent as Job?)

    /** A library-internal scope builder that only a lambda hub calls. */
    @JvmStatic suspend fun f(block: Any?): Any? = androidx.compose.runtime.unsupportedInternal()

    /** delay, as a Kotlin suspend call. */
    @JvmStatic suspend fun g(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** delay, called as compiled code calls it: with the continuation, answering the marker. */
    @JvmStatic
    fun g(timeMillis: Long, continuation: Any?): Any? {
        val delay: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }
        @Suppress("UNCHECKED_CAST")
        val result = (delay as (Long, kotlin.coroutines.Continuation<Unit>) -> Any?)(timeMillis, continuation as kotlin.coroutines.Continuation<Unit>)
        return if (result === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) e6.a_2.COROUTINE_SUSPENDED else result
    }
}

/** Job as the lambda hub SportsUiLambda reads it (b is cancel): a type to compile against, not run. */
interface a1_2 {
    fun b(cause: Any?)
}
