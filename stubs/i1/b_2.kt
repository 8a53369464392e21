// Optimiser name of the persistent set's "none" marker, that only a lambda hub references.
package i1

object b_2 {
    @JvmField val a: Any = Any()
}
