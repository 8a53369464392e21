// Optimiser name of kotlin.Unit (served for real): `a` is Unit itself.
package z5

object n_2 {
    @JvmField val a: Unit = Unit
}
