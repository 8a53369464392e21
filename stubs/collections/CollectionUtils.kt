// Hand-renamed name of Kotlin's collection helpers as the c_2 lambda hub calls them.
package collections

object CollectionUtils {
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
