// Stand-in for Compose's SnapshotStateList and SnapshotStateMap: plain synchronized collections
// that report each change to the global write observers.
package androidx.compose.runtime.snapshots

/**
 * Unlike Compose's snapshot collections, this synchronized list and map isolate nothing between
 * snapshots: each overridden mutator runs, then notifies the global write observers, and
 * iterators, entries, keys and values are copies, so changing them leaves the collection
 * untouched.
 */
class SnapshotStateList<T> private constructor(private val items: MutableList<T>) : MutableList<T> by items {
    constructor() : this(java.util.Collections.synchronizedList(ArrayList<T>()))

    private inline fun <R> changing(block: () -> R): R = block().also { Snapshot.notifyWrite(this) }

    override fun add(element: T) = changing { items.add(element) }
    override fun add(index: Int, element: T) = changing { items.add(index, element) }
    override fun addAll(elements: Collection<T>) = changing { items.addAll(elements) }
    override fun addAll(index: Int, elements: Collection<T>) = changing { items.addAll(index, elements) }
    override fun clear() = changing { items.clear() }
    override fun remove(element: T) = changing { items.remove(element) }
    override fun removeAll(elements: Collection<T>) = changing { items.removeAll(elements) }
    override fun removeAt(index: Int) = changing { items.removeAt(index) }
    override fun retainAll(elements: Collection<T>) = changing { items.retainAll(elements) }
    override fun set(index: Int, element: T) = changing { items.set(index, element) }
    override fun iterator(): MutableIterator<T> = toList().toMutableList().iterator()
    override fun listIterator(): MutableListIterator<T> = toList().toMutableList().listIterator()
    override fun listIterator(index: Int): MutableListIterator<T> = toList().toMutableList().listIterator(index)
    override fun equals(other: Any?) = items == other
    override fun hashCode() = items.hashCode()
    override fun toString() = items.toString()
    fun toList(): List<T> = synchronized(items) { ArrayList(items) }
}

class SnapshotStateMap<K, V> private constructor(private val map: MutableMap<K, V>) : MutableMap<K, V> by map {
    constructor() : this(java.util.Collections.synchronizedMap(LinkedHashMap<K, V>()))

    private inline fun <R> changing(block: () -> R): R = block().also { Snapshot.notifyWrite(this) }

    override fun put(key: K, value: V) = changing { map.put(key, value) }
    override fun putAll(from: Map<out K, V>) = changing { map.putAll(from) }
    override fun remove(key: K) = changing { map.remove(key) }
    override fun clear() = changing { map.clear() }
    override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = LinkedHashMap(toMap()).entries
    override val keys: MutableSet<K> get() = LinkedHashSet(toMap().keys)
    override val values: MutableCollection<V> get() = ArrayList(toMap().values)
    override fun equals(other: Any?) = map == other
    override fun hashCode() = map.hashCode()
    override fun toString() = map.toString()
    fun toMap(): Map<K, V> = synchronized(map) { LinkedHashMap(map) }
}
