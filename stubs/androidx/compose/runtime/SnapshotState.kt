// Stand-in for Compose runtime's state holders (not served here): plain observable values.
// A write that changes a value is reported to Snapshot's global write observers, which is
// how a ComposeView learns that it must recompose.
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

// Covariant here (the real one is invariant), so that a state made for one type passes where
// lowered code takes states of Any?: one state object under every name.
interface MutableState<out T> : State<T> {
    override var value: @UnsafeVariance T
    operator fun component1(): T = value
    operator fun component2(): (@UnsafeVariance T) -> Unit = { value = it }
}

interface IntState : State<Int> {
    val intValue: Int
    override val value: Int get() = intValue
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
    override var value: Int
        get() = intValue
        set(v) { intValue = v }
}

interface FloatState : State<Float> {
    val floatValue: Float
    override val value: Float get() = floatValue
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
    override var value: Float
        get() = floatValue
        set(v) { floatValue = v }
}

interface LongState : State<Long> {
    val longValue: Long
    override val value: Long get() = longValue
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
    override var value: Long
        get() = longValue
        set(v) { longValue = v }
}

open class SnapshotMutableStateImpl<T>(@Volatile private var current: T) : MutableState<T> {
    override var value: T
        get() = current
        set(v) {
            if (current == v) return
            current = v
            Snapshot.notifyWrite(this)
        }

    override fun toString() = "MutableState(value=$current)"
}

open class SnapshotMutableIntStateImpl(@Volatile private var current: Int) : MutableIntState {
    override var intValue: Int
        get() = current
        set(v) {
            if (current == v) return
            current = v
            Snapshot.notifyWrite(this)
        }
}

open class SnapshotMutableFloatStateImpl(@Volatile private var current: Float) : MutableFloatState {
    override var floatValue: Float
        get() = current
        set(v) {
            if (current == v) return
            current = v
            Snapshot.notifyWrite(this)
        }
}

open class SnapshotMutableLongStateImpl(@Volatile private var current: Long) : MutableLongState {
    override var longValue: Long
        get() = current
        set(v) {
            if (current == v) return
            current = v
            Snapshot.notifyWrite(this)
        }
}

// The factories make, and are typed as, the most derived class: the one lowered code casts to and
// takes (y0.k1_2, y0.h1_2, ...), so one state object passes under every name.
fun <T> mutableStateOf(value: T): y0.k1_2<T> = y0.k1_2(value)
fun mutableIntStateOf(value: Int): y0.h1_2 = y0.h1_2(value)
fun mutableFloatStateOf(value: Float): y0.g1_2 = y0.g1_2(value)
fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongStateImpl(value)

fun <T> mutableStateListOf(vararg elements: T): SnapshotStateList<T> =
    SnapshotStateList<T>().also { it.addAll(elements) }

fun <K, V> mutableStateMapOf(vararg pairs: Pair<K, V>): SnapshotStateMap<K, V> =
    SnapshotStateMap<K, V>().also { it.putAll(pairs) }

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value
operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
operator fun IntState.getValue(thisObj: Any?, property: KProperty<*>): Int = intValue
operator fun MutableIntState.setValue(thisObj: Any?, property: KProperty<*>, value: Int) {
    intValue = value
}
operator fun FloatState.getValue(thisObj: Any?, property: KProperty<*>): Float = floatValue
operator fun MutableFloatState.setValue(thisObj: Any?, property: KProperty<*>, value: Float) {
    floatValue = value
}
operator fun LongState.getValue(thisObj: Any?, property: KProperty<*>): Long = longValue
operator fun MutableLongState.setValue(thisObj: Any?, property: KProperty<*>, value: Long) {
    longValue = value
}
