package app.streams

import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData

/**
 * Resolves a channel's stream URLs (the primary one and its fallback) for the live preview, through
 * the repository the application set up.
 */
object StreamResolver {
    @JvmStatic lateinit var repository: LunaRepository

    @JvmStatic fun streamUrls(item: MediaItemData): List<String> = repository.streamUrls(item)
}
