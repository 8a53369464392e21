// Hand-renamed names of Kotlin's list functions (served for real), as lowered Java calls them; the
// last Int of joinToString is the mask of defaulted arguments (prefix, postfix, limit...).
package collections

object ListUtils {
    @JvmStatic fun take(list: List<*>, n: Int): List<*> = list.take(n)
    @JvmStatic fun joinToString(list: List<*>, separator: String, prefix: String?, postfix: String?, transform: Any?, mask: Int): String =
        list.joinToString(separator)
}
