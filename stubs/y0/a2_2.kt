// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package y0

interface a2_2 {
    fun a(): Any?
}
