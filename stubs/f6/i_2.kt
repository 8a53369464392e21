// Optimiser name of Kotlin's SuspendLambda (stand-in): a decompiled coroutine body is a state
// machine in invokeSuspend; this base resumes it as BaseContinuationImpl does (the result, or a
// Failure holding the exception, goes to invokeSuspend, and when that returns a value instead of
// the suspension marker the completion is resumed with it).
package f6

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A failed resumption as decompiled bodies receive it; u0.a_2.J throws its exception. */
class Failure(@JvmField val exception: Throwable)

abstract class i_2(private val arity: Int, @JvmField val completion: d6.c_2?) : d6.c_2 {
    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: d6.c_2?): d6.c_2 =
        throw UnsupportedOperationException("create has not been overridden")

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrElse { Failure(it) })
        } catch (e: Throwable) {
            completion?.resumeWith(Result.failure(e))
            return
        }
        if (outcome === e6.a_2.COROUTINE_SUSPENDED) return
        completion?.resumeWith(Result.success(outcome))
    }
}

/**
 * Runs a compiled body the way a lowered LaunchedEffect starts it, as a suspend call: with the
 * scope under its optimiser name and a completion of d6's name; either suspension marker suspends.
 */
suspend fun runBody(body: Function2<Any?, Any?, Any?>, scope: kotlinx.coroutines.CoroutineScope): Any? =
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont ->
        val completion = object : d6.c_2 {
            override val context get() = cont.context
            override fun resumeWith(result: Result<Any?>) = cont.resumeWith(result)
        }
        val named = object : y6.x_2 {
            override val coroutineContext = scope.coroutineContext
        }
        val outcome = body.invoke(named, completion)
        if (outcome === e6.a_2.COROUTINE_SUSPENDED) kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED else outcome
    }
