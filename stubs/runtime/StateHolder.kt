// Hand-renamed name of Compose runtime's MutableIntState (stand-in: androidx/compose/runtime) as
// the c_2 lambda hub hands it to a list's item renderer: the same interface as its optimiser name
// y0.y0_2.
package runtime

typealias StateHolder = y0.y0_2
