// Hand-renamed names of Compose UI's pointer input (stand-in: androidx/compose/ui/input/pointer),
// as the sports overlay hub names them.
package app.input

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange

typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope

typealias PointerInputScopeImpl = androidx.compose.ui.input.pointer.PointerInputScope
