// Optimiser names of the Compose runtime's composer (stand-in; see androidx/compose/runtime).
// g0_2 is ComposerImpl under the name the lowered code casts to, k_2 the Composer interface,
// c_2 the type of Composer.Empty, j_2 the Composer companion, o1_2 the composition-local map.
package y0

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionState
import androidx.compose.runtime.LocalsMap
import androidx.compose.ui.node.LayoutNode

interface k_2 : androidx.compose.runtime.Composer

interface o1_2

/**
 * RecomposeScopeImpl: what endRestartGroup returns. Every pass runs from the root here, so the
 * restart block stored in `d` is kept but never needed; invalidate asks for a new pass.
 */
open class t1_2 : androidx.compose.runtime.RecomposeScope, androidx.compose.runtime.ScopeUpdateScope {
    @JvmField var d: Any? = null
    /** The scope's owning composition, as only a lambda hub reads it: not run. */
    open val a: Owner? get() = androidx.compose.runtime.unsupportedInternal()

    interface Owner {
        fun s(scope: t1_2, instance: Any?): Any?
    }
    override fun invalidate() = androidx.compose.runtime.snapshots.Snapshot.notifyWrite(this)
    override fun updateScope(block: (androidx.compose.runtime.Composer, Int) -> Unit) {
        d = block
    }
}

open class c_2 {
    companion object {
        @JvmField val EMPTY: c_2 = object : c_2() {
            override fun toString() = "Empty"
        }

        /** A library internal that only a lambda hub calls: not run. */
        @JvmStatic fun b(info: Any?): Unit = androidx.compose.runtime.unsupportedInternal()
    }
}

object j_2 {
    @JvmField val a: c_2 = c_2.EMPTY
}

/** ComposerImpl under the name lowered code casts to; its members are on ComposerImpl (through runtime.ComposerImpl, its hand-renamed name). */
open class g0_2(state: CompositionState, root: LayoutNode, locals: LocalsMap) : runtime.ComposerImpl(state, root, locals) {
    // Library internals that only DispatchTask's composer-swap kind reads and writes: not run.
    val M: Child get() = androidx.compose.runtime.unsupportedInternal()
    var G: b1.g_2?
        get() = androidx.compose.runtime.unsupportedInternal()
        set(value) = androidx.compose.runtime.unsupportedInternal()
    var o_3: Any?
        get() = androidx.compose.runtime.unsupportedInternal()
        set(value) = androidx.compose.runtime.unsupportedInternal()
    var v_2: Any?
        get() = androidx.compose.runtime.unsupportedInternal()
        set(value) = androidx.compose.runtime.unsupportedInternal()

    abstract class Child {
        @JvmField var b: c1.a_2? = null
        @JvmField var e: Boolean = false
    }
}

/** DerivedState and the group marker that only DispatchTask's library kinds name: types to compile against, not run. */
interface x_2 : androidx.compose.runtime.State<Any?>

abstract class r0
