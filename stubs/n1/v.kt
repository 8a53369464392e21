// Alias: n1.v is the optimiser's name for Compose runtime's SnapshotStateMap.
package n1

typealias v<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>
