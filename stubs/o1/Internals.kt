// Optimiser names of library internals that only a lambda hub (DispatchingAction) references:
// types to compile against, not run.
package o1

abstract class d_2 {
    abstract val d: Composition

    abstract class Composition {
        abstract val c: Table
        abstract val C: Any?
        abstract fun K(): List<Any?>
    }

    abstract class Table {
        abstract val e: Int
        abstract fun d(): Reader
    }

    abstract class Reader {
        abstract val b: IntArray
        abstract val c: Int
        abstract val e: Int
        abstract fun l(group: Int): Boolean
        abstract fun n(group: Int): Any?
        abstract fun h(group: Int, slot: Int): Any?
        abstract fun c()
    }
}

class i_2(val a: Int, val b: Int?)

class a_2(val trace: Any?, val location: Any?)

class b_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)
