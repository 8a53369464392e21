// Optimiser names of Compose text's saver internals filed in a project package, that only the
// LambdaDispatch hub's library kinds (0-3) reference: types to compile against, not run.
package app.flow.functions

import androidx.compose.runtime.unsupportedInternal

/** The savers' file: [a] saves a value with a saver in a scope; the fields are the savers. */
object f0_2 {
    val h: Any? get() = unsupportedInternal()
    val j: Any? get() = unsupportedInternal()
    val k: Any? get() = unsupportedInternal()
    val m: Any? get() = unsupportedInternal()
    val n: Any? get() = unsupportedInternal()
    val o: Any? get() = unsupportedInternal()
    val p: Any? get() = unsupportedInternal()
    val t: Any? get() = unsupportedInternal()
    val u: Any? get() = unsupportedInternal()
    val v: Any? get() = unsupportedInternal()
    val y: Any? get() = unsupportedInternal()
    fun a(value: Any?, saver: Any?, scope: Any?): Any? = unsupportedInternal()
}

object g0_2 {
    val b: Any? get() = unsupportedInternal()
    val e: Any? get() = unsupportedInternal()
}

/** A span style as the saver reads it. */
abstract class h0_2 {
    abstract val a: Fill
    abstract val b: Long
    abstract val c: Any?
    abstract val d: Any?
    abstract val e: Any?
    abstract val g: Any?
    abstract val h: Long
    abstract val i: Any?
    abstract val j: Any?
    abstract val k: Any?
    abstract val l: Long
    abstract val m: Any?
    abstract val n_3: Any?

    interface Fill {
        fun a(): Long
    }
}

class k_2(@JvmField val a: Any?)

abstract class p0_2 {
    abstract val a: Any?
    abstract val b: Any?
    abstract val c: Any?
    abstract val d: Any?
}

abstract class y_2 {
    abstract val a: Any?
    abstract val b: Any?
}
