package playback

import com.cyratra.tv.data.MediaItemData

/** The fallback item, the home hero's featured movie. */
val defaultMediaItem: MediaItemData get() = app.ui2.featuredMovie
