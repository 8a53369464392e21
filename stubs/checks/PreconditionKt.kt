// Hand-renamed name of Kotlin's precondition failure (served for real), as lowered Java names it.
package checks

object PreconditionKt {
    @JvmStatic fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
