package text

/**
 * Length limits of the text fields: a typed value longer than its field's limit keeps only its
 * first characters.
 */
object TextLimits {
    /** [text] cut to at most [limit] characters; shorter text is returned as it is. */
    fun truncate(limit: Int, text: String): String = if (text.length > limit) text.substring(0, limit) else text
}
