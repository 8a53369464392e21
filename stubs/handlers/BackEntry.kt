// Hand-renamed name of activity-compose's back-handler entry (its listener and callback),
// referenced only from the c_2 lambda hub: a type to compile against, not run.
package handlers

abstract class BackCallback {
    abstract val cancellables: MutableList<Any?>
}

abstract class BackEntry {
    abstract val listener: Any?
    abstract val callback: BackCallback
}
