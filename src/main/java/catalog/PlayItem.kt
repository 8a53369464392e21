package catalog

import com.cyratra.tv.data.MediaItemData

/** The view model's event asking to play [item]. */
data class PlayItem(val item: MediaItemData)
