// Optimiser names of the persistent ordered set Compose's Recomposer keeps its running
// recomposers in, that only a lambda hub references: types to compile against, not run.
package h1

abstract class Links {
    abstract fun containsKey(key: Any?): Boolean
    abstract fun get(key: Any?): Any?
    abstract fun b(key: Any?, value: Any?): Links
}

class b_2(@JvmField val d: Any?, @JvmField val e: Any?, @JvmField val f: Links) {
    fun isEmpty(): Boolean = androidx.compose.runtime.unsupportedInternal()
}

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
