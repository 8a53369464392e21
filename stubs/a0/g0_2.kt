// Optimiser name of Compose foundation's LazyListState (stand-in: androidx/compose/foundation/lazy).
package a0

typealias g0_2 = androidx.compose.foundation.lazy.LazyListState
