// Stand-in for media3's track model (not served here): Format, TrackGroup, Tracks, the track
// selection parameters and overrides. The tracks are what a stream declares (see
// DefaultMediaSourceFactory); DefaultTrackSelector picks among them.
package androidx.media3.common

/** One declared track. -1 stands for a value the stream does not declare. */
data class Format(
    val id: String?,
    val label: String? = null,
    val language: String? = null,
    val sampleMimeType: String? = null,
    val width: Int = -1,
    val height: Int = -1,
    val frameRate: Float = -1f,
    val channelCount: Int = -1,
    val sampleRate: Int = -1,
    val averageBitrate: Int = -1,
    val peakBitrate: Int = -1,
) {
    /** The peak bitrate when declared, else the average one. */
    val bitrate: Int get() = if (peakBitrate != -1) peakBitrate else averageBitrate
}

/** Tracks of one type that carry the same content (a stream's video variants, one audio rendition). */
class TrackGroup internal constructor(val type: Int, private val formats: List<Format>) {
    val length: Int get() = formats.size
    fun getFormat(index: Int): Format = formats[index]
    override fun equals(other: Any?) = other is TrackGroup && other.type == type && other.formats == formats
    override fun hashCode() = formats.hashCode() * 31 + type
}

class Tracks internal constructor(val groups: List<Group>) {
    class Group internal constructor(val mediaTrackGroup: TrackGroup, internal val selected: BooleanArray) {
        val length: Int get() = mediaTrackGroup.length
        val type: Int get() = mediaTrackGroup.type
        fun getTrackFormat(trackIndex: Int): Format = mediaTrackGroup.getFormat(trackIndex)
        /** A track is playable when its declared sample type is one a decoder here takes (see [supports]). */
        fun isTrackSupported(trackIndex: Int, allowExceedsCapabilities: Boolean = false) =
            trackIndex in 0 until length && supports(type, getTrackFormat(trackIndex))
        fun isTrackSelected(trackIndex: Int) = selected[trackIndex]
    }

    internal fun sameSelection(other: Tracks) = groups.size == other.groups.size &&
        groups.indices.all { groups[it].mediaTrackGroup == other.groups[it].mediaTrackGroup && groups[it].selected.contentEquals(other.groups[it].selected) }

    companion object {
        @JvmField val EMPTY = Tracks(emptyList())

        /** Sample types the device decodes; a track whose type is undeclared or not listed is not playable. */
        private val DECODED = setOf(
            "video/avc", "video/hevc", "video/av01", "video/x-vnd.on2.vp9",
            "audio/mp4a-latm", "audio/ac3", "audio/eac3", "text/vtt",
        )

        internal fun supports(type: Int, format: Format) = format.sampleMimeType in DECODED &&
            format.sampleMimeType!!.startsWith(if (type == C.TRACK_TYPE_VIDEO) "video/" else if (type == C.TRACK_TYPE_AUDIO) "audio/" else "text/")
    }
}

class TrackSelectionOverride(val mediaTrackGroup: TrackGroup, trackIndex: Int) {
    val trackIndices: List<Int> = listOf(trackIndex)
    val type: Int get() = mediaTrackGroup.type
}

open class TrackSelectionParameters protected constructor(builder: Builder) {
    val disabledTrackTypes: Set<Int> = builder.disabled.toSet()
    val preferredAudioLanguages: List<String> = builder.audioLanguages
    val preferredTextLanguages: List<String> = builder.textLanguages
    val maxVideoWidth: Int = builder.maxWidth
    val maxVideoHeight: Int = builder.maxHeight
    internal val overrides: List<TrackSelectionOverride> = builder.overrides.toList()

    open fun buildUpon() = Builder(this)

    open class Builder(from: TrackSelectionParameters?) {
        internal val disabled = LinkedHashSet(from?.disabledTrackTypes.orEmpty())
        internal var audioLanguages = from?.preferredAudioLanguages.orEmpty()
        internal var textLanguages = from?.preferredTextLanguages.orEmpty()
        internal var maxWidth = from?.maxVideoWidth ?: Int.MAX_VALUE
        internal var maxHeight = from?.maxVideoHeight ?: Int.MAX_VALUE
        internal val overrides = ArrayList(from?.overrides.orEmpty())

        fun setTrackTypeDisabled(trackType: Int, disabled: Boolean): Builder = apply {
            if (disabled) this.disabled.add(trackType) else this.disabled.remove(trackType)
        }
        fun clearOverridesOfType(trackType: Int): Builder = apply { overrides.removeAll { it.type == trackType } }
        /** Replaces any override of the same track type. */
        fun setOverrideForType(override: TrackSelectionOverride): Builder = apply {
            clearOverridesOfType(override.type)
            overrides.add(override)
        }
        fun setPreferredAudioLanguages(vararg languages: String): Builder = apply { audioLanguages = languages.toList() }
        fun setPreferredTextLanguages(vararg languages: String): Builder = apply { textLanguages = languages.toList() }
        fun setMaxVideoSize(maxVideoWidth: Int, maxVideoHeight: Int): Builder = apply {
            maxWidth = maxVideoWidth
            maxHeight = maxVideoHeight
        }
        open fun build() = TrackSelectionParameters(this)
    }
}
