// Optimiser name of Compose UI's autofill flag, that only a lambda hub references.
package n0

object e_2 {
    @JvmField val a: Boolean = false
}
