// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package w6

abstract class e_2 {
    abstract val d: java.util.regex.Pattern
}
