// Hand-renamed name of Kotlin's listOf(element), as the g_2 lambda hub names it.
package listhelpers

object Lists {
    @JvmStatic fun singleton(element: Any?): List<Any?> = listOf(element)
}
