// Hand-renamed name of Kotlin's listOf (served for real), as lowered Java calls it for colour lists.
package colors

object ColorsKt {
    @JvmStatic fun listOf(elements: Array<out Any?>): List<Any?> = elements.toList()
}
