// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package j1

interface a_2 {
    fun get(): Int
}
