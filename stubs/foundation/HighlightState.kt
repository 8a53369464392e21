// Hand-renamed name of Compose foundation's focus/hover indication state, referenced only from
// the c_2 lambda hub: a type to compile against, not run.
package foundation

import androidx.compose.runtime.MutableState

abstract class HighlightState {
    abstract val focused: MutableState<Any?>
    abstract val hovered: MutableState<Any?>
}
