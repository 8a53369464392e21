// Optimiser name of Compose foundation's bring-into-view modifier node, that only DispatchTask
// kind 3 references: a type to compile against, not run.
package d0

import androidx.compose.runtime.unsupportedInternal

abstract class h_2 {
    abstract val d: Bounds

    abstract class Bounds {
        @JvmField var j: Long = 0L
        abstract fun g0(): Any?
        abstract fun j0(coordinates: j2.d_2, source: Any?, offset: Long): Long
    }

    companion object {
        @JvmStatic fun f0(node: h_2, layoutNode: p2.h1_2, coordinates: j2.d_2): j2.d_2? = unsupportedInternal()
    }
}
