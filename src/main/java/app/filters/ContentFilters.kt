package app.filters

import com.cyratra.tv.data.MediaCategory
import com.cyratra.tv.data.MediaItemData

private val adultWords = listOf("adult", "xxx", "+18", "18+", "porn")

/** Whether a category or title names adult content ("Adultos", "XXX", "+18", ...). */
fun isAdultName(text: String): Boolean {
    val lower = text.lowercase()
    return adultWords.any { it in lower }
}

/** Flagged by the source, or filed under an adult category. */
val MediaItemData.isAdultContent: Boolean
    get() = isAdult || isAdultName(categoryName)

fun isHidden(item: MediaItemData): Boolean = item.isAdultContent

fun filterAdultContent(items: List<MediaItemData>, hide: Boolean): List<MediaItemData> =
    if (hide) items.filterNot { it.isAdultContent } else items

fun filterAdultCategories(categories: List<MediaCategory>, hide: Boolean): List<MediaCategory> =
    if (hide) categories.filterNot { isAdultName(it.name) } else categories

/** The same filters for callers that reach them through an object (Java included). */
object ChannelFilters {
    @JvmStatic
    fun isRestricted(item: MediaItemData): Boolean = item.isAdultContent

    /** Drops adult items and categories from [list] when [hide] is set. */
    @JvmStatic
    fun <T> filterAdult(list: List<T>, hide: Boolean): List<T> = if (!hide) list else list.filterNot {
        when (it) {
            is MediaItemData -> it.isAdultContent
            is MediaCategory -> isAdultName(it.name)
            else -> false
        }
    }
}
