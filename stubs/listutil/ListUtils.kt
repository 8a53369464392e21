// Hand-renamed name of Kotlin's Iterable.take, as the g_2 lambda hub names it.
package listutil

object ListUtils {
    @JvmStatic fun take(items: List<Any?>, n: Int): List<Any?> = items.take(n)
}
