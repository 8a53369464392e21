// Optimiser names of Compose gesture internals moved into a project package: types to compile
// against, not run.
package ui.coroutines

import androidx.compose.runtime.unsupportedInternal

abstract class w2_2 {
    abstract val a: Target
    abstract val e: Tracker
    abstract val f: Queue
    @JvmField var g: Any? = null

    abstract class Target {
        abstract fun d(value: Any?): Any?
        abstract fun e(value: Any?): Any?
        abstract fun g(value: Any?): Any?
        abstract fun h(value: Any?): Any?
    }

    abstract class Tracker {
        abstract val e: Any?
        abstract val f: Any?
    }

    interface Queue {
        fun o(): Any?
    }

    companion object {
        @JvmStatic fun c(owner: w2_2, target: Any?, update: u2_2): Unit = unsupportedInternal()
        @JvmStatic fun e(queue: Queue): u2_2? = unsupportedInternal()
    }
}

interface u2_2 {
    val a: Long
    val b: Long
    val c: Boolean
    fun a(other: u2_2): u2_2
}

/** The target DispatchTask kind 5 writes its bring-into-view result to. */
abstract class y2_2 {
    @JvmField var e: Any? = null
}
