// Optimiser name of Compose UI's LayoutCoordinates, as a lambda hub (DispatchingAction) and
// SearchMatcher's localToScreen reference it: a type to compile against, not run (n is isAttached,
// o transformToScreen).
package n2

interface w_2 {
    fun n(): Boolean = androidx.compose.runtime.unsupportedInternal()
    fun o(matrix: FloatArray): Unit = androidx.compose.runtime.unsupportedInternal()
}
