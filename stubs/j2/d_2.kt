// Optimiser name of a Compose layout-coordinates helper that only DispatchTask kind 3 references:
// a type to compile against, not run.
package j2

abstract class d_2 {
    abstract fun i(offset: Long): Any?
}
