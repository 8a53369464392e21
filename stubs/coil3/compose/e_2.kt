// Optimiser name of a merged class of composable lambdas filed in coil3's package; kind 1 is a
// list header that only SportsUiLambda kind 8 builds: a type to compile against, not run.
package coil3.compose

import androidx.compose.runtime.unsupportedInternal

class e_2(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = unsupportedInternal()
}
