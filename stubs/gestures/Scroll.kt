// Hand-renamed names of Compose foundation's scroll internals (the dispatcher, the scrollable's
// configuration, a delta and the accumulator of pending deltas), referenced only from the c_2
// lambda hub: types to compile against, not run.
package gestures

import androidx.compose.ui.geometry.Offset

abstract class ScrollDispatcher {
    abstract fun dispatch(source: Int, offset: Offset): Offset
}

abstract class ScrollConfig {
    abstract val orientation: ui.coroutines.Orientation
}

abstract class ScrollDelta {
    abstract val reversed: Boolean
    abstract val offset: Offset
}

abstract class ScrollAccumulator {
    abstract var pendingDelta: Float
}

abstract class PendingEvent
