// Hand-renamed name of Kotlin's precondition failure (served for real), as lowered Kotlin calls it.
package checks

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
