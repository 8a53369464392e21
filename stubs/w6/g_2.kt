// Optimiser name of kotlin.text's StringsKt (served for real): each member hands on to it.
package w6

object g_2 {
    /** isBlank */
    @JvmStatic fun i0(text: CharSequence): Boolean = text.isBlank()

    /** trim */
    @JvmStatic fun z0(text: CharSequence): CharSequence = text.trim()

    /** dropLast(1): the text without its last character */
    @JvmStatic fun Z(text: String): String = text.dropLast(1)
}
