// Hand-renamed name of kotlinx's launch with its default arguments, as the c_2 lambda hub calls it:
// [block] is a compiled suspend lambda (a two-argument function taking the scope and the
// continuation).
package coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLaunch {
    @JvmStatic
    fun launchDefault(scope: kotlinx.coroutines.CoroutineScope, context: Any?, block: Any?, defaults: Int): Job =
        @Suppress("UNCHECKED_CAST")
        scope.launch(EmptyCoroutineContext) { (block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this) }
}
