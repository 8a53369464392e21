// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package s

abstract class o_2 {
    abstract var l: Any?
    abstract val g: Outline

    abstract class Outline {
        abstract fun a(size: Any?, layoutDirection: Any?, density: Any?): Any?
    }
}
