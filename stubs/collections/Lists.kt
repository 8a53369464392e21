// Hand-renamed name of Kotlin's listOf (served for real), as lowered Kotlin calls it.
package collections

object Lists {
    @JvmStatic fun of(elements: Array<out Any?>): List<Any?> = elements.toList()
}
