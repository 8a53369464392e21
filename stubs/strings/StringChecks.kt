// Hand-renamed name of Kotlin's String.isBlank (served for real), as lowered Kotlin calls it.
package strings

object StringChecks {
    @JvmStatic fun isBlank(value: CharSequence): Boolean = value.isBlank()
}
