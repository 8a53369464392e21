// Optimiser name of the Compose runtime's produceState effect block (stand-in): run as a
// LaunchedEffect, it hands the producer a ProduceStateScope over the state it fills.
package y0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

class m2_2(private val producer: Function2<*, *, *>, private val state: MutableState<Any?>, continuation: Any?, private val kind: Int) : o6.e_2 {
    /** Runs [producer] over the state on the effect's scope, in the effect's continuation. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val effectScope = scope as CoroutineScope
        val produceScope = object : ProduceStateScope<Any?>, MutableState<Any?> by state, CoroutineScope by effectScope {}
        @Suppress("UNCHECKED_CAST")
        return (producer as Function2<Any?, Any?, Any?>).invoke(produceScope, continuation)
    }
}
