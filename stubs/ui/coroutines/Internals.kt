// Optimiser names of Compose gesture internals moved into a project package: types to compile
// against, not run.
package ui.coroutines

import androidx.compose.runtime.unsupportedInternal

abstract class w2_2 {
    abstract val a: Any?
    abstract val f: Queue
    @JvmField var g: Any? = null

    interface Queue {
        fun o(): Any?
    }

    companion object {
        @JvmStatic fun c(owner: w2_2, target: Any?, update: u2_2): Unit = unsupportedInternal()
    }
}

interface u2_2
