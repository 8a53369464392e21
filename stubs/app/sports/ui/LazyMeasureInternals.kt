// Optimiser name of a Compose lazy-layout internal placed in a project package: the measured list
// (q is its orientation), read by SportsUiLambda's size-summing kind. A type to compile against, not run.
package app.sports.ui

abstract class n_2 {
    abstract val q: Any?
}
