// Optimiser names of the Compose runtime's state types (stand-in; see androidx/compose/runtime).
// o2_2 is State, a1_2 MutableState, y0_2 MutableIntState, x0_2 MutableFloatState; k1_2, h1_2
// and g1_2 are the state classes that mutableStateOf, mutableIntStateOf and mutableFloatStateOf
// make (g reads, h writes the primitive value).
package y0

import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl

interface o2_2<out T> : androidx.compose.runtime.State<T>

interface a1_2<out T> : androidx.compose.runtime.MutableState<T>, o2_2<T>

interface y0_2 : androidx.compose.runtime.MutableIntState, a1_2<Int>

interface x0_2 : androidx.compose.runtime.MutableFloatState, a1_2<Float>

open class k1_2<T>(value: T) : SnapshotMutableStateImpl<T>(value), a1_2<T>

open class h1_2(value: Int) : SnapshotMutableIntStateImpl(value), y0_2, app.state.CountState {
    fun g(): Int = intValue
    fun h(value: Int) {
        intValue = value
    }

    override val count: Int get() = intValue
}

open class g1_2(value: Float) : SnapshotMutableFloatStateImpl(value), x0_2 {
    fun g(): Float = floatValue
    fun h(value: Float) {
        floatValue = value
    }
}
