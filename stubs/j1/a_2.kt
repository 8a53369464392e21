// Optimiser name of a library internal that only lambda hubs (DispatchingAction, DispatchTask)
// reference: an AtomicInteger, a type to compile against, not run.
package j1

abstract class a_2 : java.util.concurrent.atomic.AtomicInteger()

abstract class b_2 {
    abstract fun a()
}
