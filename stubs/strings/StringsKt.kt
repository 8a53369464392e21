// Hand-renamed name of Kotlin's String.isBlank (served for real), as lowered Java calls it.
package strings

object StringsKt {
    @JvmStatic fun isBlank(value: CharSequence): Boolean = value.isBlank()
}
