// Hand-renamed name of Compose runtime's MutableState (stand-in: androidx/compose/runtime): the
// same interface as its optimiser name y0.a1_2, which every state object of the stand-in is, so a
// state passes under all three names.
package runtime

typealias MutableState<T> = y0.a1_2<T>
