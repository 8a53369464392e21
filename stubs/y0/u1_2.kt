// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package y0

interface u1_2 {
    fun invoke(): Any?
}
