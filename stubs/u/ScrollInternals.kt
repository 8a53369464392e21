// Optimiser names of Compose foundation scrolling internals that only the lambda hub SportsUiLambda
// references (l1_2 is Orientation, h1_2 a scrolling logic, e2_2 a scroll scope, i1_2.a a zero
// check): types to compile against, not run.
package u

import androidx.compose.runtime.unsupportedInternal

enum class l1_2 { Vertical, Horizontal }

abstract class h1_2 {
    abstract fun e(scope: g2_2, delta: Float): Float
}

abstract class e2_2 {
    abstract fun a(delta: Float): Float
}

object i1_2 {
    @JvmStatic fun a(value: Float): Boolean = unsupportedInternal()
}
