// Hand-renamed name of Compose runtime's SnapshotStateMap, as StreamLoadJob names the channel
// list's guide maps.
package app.snapshot

typealias MapState = androidx.compose.runtime.snapshots.SnapshotStateMap<String, Any?>
