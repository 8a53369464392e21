// Hand-renamed names of Compose's pointer input change and the text field's drag observer, as the
// g_2 lambda hub's drag-selection kind 9 (which nothing starts) names them: types to compile against.
package pointer

abstract class InputChange {
    abstract val position: Long
    abstract fun consume()
}

abstract class DragObserver {
    abstract val manager: Any?
    abstract fun updateSelection(value: textinput.FieldValue, position: Long, isStart: Boolean, adjustment: coil3.d_2)
}
