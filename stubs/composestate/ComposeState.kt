// Hand-renamed names of Compose runtime's state types, as the g_2 lambda hub names them:
// EffectScope is DisposableEffectScope, MutableValue a MutableState, StateHolder a State.
package composestate

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias StateHolder = androidx.compose.runtime.State<Any?>
