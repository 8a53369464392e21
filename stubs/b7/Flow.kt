// Optimiser names of kotlinx.coroutines.flow internals (served for real) that only a lambda hub
// references (stateIn/shareIn machinery): types to compile against, not run; b0_2 is
// kotlinx's SharingCommand itself.
package b7

import androidx.compose.runtime.unsupportedInternal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface e_2 : Flow<Any?>

/** FlowCollector */
interface f_2 {
    suspend fun emit(value: Any?)
}

interface j0_2 : MutableSharedFlow<Any?> {
    val value: Any? get() = androidx.compose.runtime.unsupportedInternal()
    fun h(expect: Any?, update: Any?): Boolean = androidx.compose.runtime.unsupportedInternal()
    fun f(): Any?
    fun g(value: Any?)
}

typealias b0_2 = kotlinx.coroutines.flow.SharingCommand

interface g0_2

object c0_2 {
    @JvmField val a: g0_2 = object : g0_2 {}
    @JvmField val b: g0_2 = object : g0_2 {}
}

object z_2 {
    @JvmField val a: Any = Any()
    fun d(flow: Any?): Any? = unsupportedInternal()
    suspend fun f(flow: Any?, predicate: Any?): Any? = unsupportedInternal()
}

class e0_2(val started: g0_2, completion: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = unsupportedInternal()
}

class k_2(val action: Any?, completion: Any?) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = unsupportedInternal()
}

class f0_2(arity: Int, completion: Any?, flags: Int)

class h_2(val flow: Any?, val transform: Any?)

class q_2(arity: Int, completion: Any?)
