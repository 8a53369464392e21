// Hand-renamed names of Compose runtime's frame-awaiter queue and its awaiters, referenced only
// from the c_2 lambda hub: types to compile against, not run.
package awaiters

abstract class AwaiterQueue {
    abstract fun remove(awaiter: Any?): Boolean
}

abstract class ValueAwaiter

abstract class UnitAwaiter
