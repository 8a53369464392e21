// Optimiser names of Compose animation internals that only lambda hubs (PlaybackContinuation,
// SportsUiLambda) reference: types to compile against, not run.
package q

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.unsupportedInternal
import kotlin.coroutines.CoroutineContext

abstract class c_2 {
    abstract val e: State<Any?>
    abstract val c: k_2
    abstract fun c(target: Any?, spec: j_2)
    abstract fun d(): Any?

    companion object {
        /** The value clamped to the animation's bounds. */
        @JvmStatic fun a(state: c_2, value: Any?): Any? = unsupportedInternal()
    }
}

/** An animation state: e its value. */
abstract class k_2 {
    abstract val e: MutableState<Any?>
}

/** An animation's frame scope: e the value, a its converter (f to float), f the velocity, d cancel, i running. */
abstract class i_2 {
    abstract val e: State<Any?>
    abstract val a: Converter
    abstract val f: Any?
    abstract val d: () -> Any?
    abstract val i: MutableState<Any?>

    interface Converter {
        val f: Any?
    }
}

object d_2 {
    /** The duration scale of the context's motion scale. */
    @JvmStatic fun i(context: CoroutineContext): Float = unsupportedInternal()
    @JvmStatic fun n(scope: i_2, state: k_2): Unit = unsupportedInternal()
}

interface j_2

/** An infinite transition: c its start time, a its animations (d the array, f the count), d whether running. */
interface c0_2 {
    var c: Long
    val a: Animations
    val d: MutableState<Any?>

    interface Animations {
        val d: Array<Any?>
        val f: Int
    }
}

/** One animation of an infinite transition. */
abstract class a0_2 {
    abstract var i: Boolean
    abstract val g: Spec
    abstract val f: MutableState<Any?>
    abstract var h: Boolean
    abstract var j: Long
    abstract val k: Holder

    interface Spec {
        val c: Any?
        fun f(playTime: Long): Any?
    }

    interface Holder {
        val b: MutableState<Any?>
    }
}

class b0_2(arity: Int, completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? = unsupportedInternal()
}
