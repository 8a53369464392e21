// Optimiser names of Compose runtime internals (the Recomposer and its runner) that only lambda
// hubs reference: types to compile against, not run.
package y0

import kotlin.coroutines.CoroutineContext

abstract class y1_2 {
    abstract val x: Any?
    abstract val a_3: CoroutineContext
}

class x1_2(val recomposer: y1_2, completion: Any?)
