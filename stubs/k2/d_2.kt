// Optimiser name of Compose UI's velocity tracker (1D), that only a lambda hub references: a type
// to compile against, not run.
package k2

abstract class d_2 {
    abstract fun a(timeMillis: Long, value: Float)
}
