// Hand-renamed names of Compose runtime's snapshot internals (SnapshotIdSet, the global snapshot
// lock and open-id set, a snapshot's id), referenced only from the f_2 lambda hub's kind 4: types
// to compile against. The stand-in keeps state without snapshots, so nothing opens one.
package snapshots

class IdSet {
    fun plusId(id: Long): IdSet = this
}

abstract class StateSnapshot {
    abstract fun snapshotId(): Long
}

object SnapshotGlobals {
    @JvmField val lock = Any()
    @JvmField var openIds = IdSet()
}
