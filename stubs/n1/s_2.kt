// Alias: n1.s_2 is the optimiser's name for Compose runtime's SnapshotStateList.
package n1

typealias s_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
