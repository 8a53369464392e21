// Hand-renamed name of Kotlin's CharSequence.trim, as the g_2 lambda hub names it.
package stringutil

object StringUtils {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
