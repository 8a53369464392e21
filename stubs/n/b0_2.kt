// Optimiser name of a merged class of outlined helpers (stand-in): x is string concatenation.
package n

object b0_2 {
    @JvmStatic fun x(first: String?, second: Any?): String = first + second
}
