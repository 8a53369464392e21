// Optimiser name of a library internal that only a lambda hub (DispatchingAction) references: a
// type to compile against, not run.
package q0

abstract class z0_2 {
    abstract val r: androidx.compose.runtime.State<Any?>
    abstract val d: FieldState?
    abstract val b: Mapping
    abstract fun i(): Handle?
    abstract fun m(): Text?
    abstract fun n(): Range

    abstract class Handle {
        abstract val a: Long
    }

    abstract class Text {
        abstract val e: String
    }

    abstract class Range {
        abstract val b: Long
    }

    abstract class Mapping {
        abstract fun k(offset: Int): Int
    }

    abstract class FieldState {
        abstract val a: Value
        abstract fun d(): Layout?
    }

    abstract class Value {
        abstract val a: Text?
    }

    abstract class Layout {
        abstract val a: Result
        abstract fun d(position: Long): Long
    }

    abstract class Result {
        abstract val b: Paragraphs
        abstract fun d(line: Int): Float
        abstract fun e(line: Int): Float
    }

    abstract class Paragraphs {
        abstract fun d(offset: Int): Int
        abstract fun f(line: Int): Float
        abstract fun b(line: Int): Float
    }
}
