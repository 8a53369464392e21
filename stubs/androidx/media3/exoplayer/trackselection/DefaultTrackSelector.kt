// Stand-in for media3's DefaultTrackSelector (not served here): its Parameters, and the choice the
// player makes among a stream's declared, playable tracks. Per track type: disabled types get nothing, an
// override wins, else video takes the tallest variant within the size limit, audio the first
// track in a preferred language (or the first track), text only a track in a preferred language.
package androidx.media3.exoplayer.trackselection

import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import java.util.Locale

class DefaultTrackSelector {
    class Parameters private constructor(builder: Builder) : TrackSelectionParameters(builder) {
        override fun buildUpon() = Builder(this)

        class Builder internal constructor(from: Parameters?) : TrackSelectionParameters.Builder(from) {
            /** There is no audio output or tunnelled decoder here, so these two change nothing. */
            fun setConstrainAudioChannelCountToDeviceCapabilities(enabled: Boolean) = this
            fun setTunnelingEnabled(tunnelingEnabled: Boolean) = this
            override fun build() = Parameters(this)
        }

        companion object {
            @JvmField val DEFAULT = Builder(null).build()
        }
    }

    companion object {
        internal fun select(groups: List<TrackGroup>, parameters: TrackSelectionParameters): Tracks {
            val chosen = HashMap<TrackGroup, Int>()
            for (type in listOf(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT)) {
                if (type in parameters.disabledTrackTypes) continue
                val ofType = groups.filter { it.type == type }
                val override = parameters.overrides.firstOrNull { it.type == type && it.mediaTrackGroup in ofType }
                if (override != null) {
                    chosen[override.mediaTrackGroup] = override.trackIndices.first()
                    continue
                }
                val tracks = ofType.flatMap { g -> (0 until g.length).filter { Tracks.supports(type, g.getFormat(it)) }.map { g to it } }
                fun language(t: Pair<TrackGroup, Int>) = t.first.getFormat(t.second).language
                fun inLanguage(languages: List<String>) =
                    languages.firstNotNullOfOrNull { wanted -> tracks.firstOrNull { sameLanguage(language(it), wanted) } }
                val pick = when (type) {
                    C.TRACK_TYPE_VIDEO -> tracks.filter { (g, i) ->
                        g.getFormat(i).width <= parameters.maxVideoWidth && g.getFormat(i).height <= parameters.maxVideoHeight
                    }.maxByOrNull { (g, i) -> g.getFormat(i).height } ?: tracks.firstOrNull()
                    C.TRACK_TYPE_AUDIO -> inLanguage(parameters.preferredAudioLanguages) ?: tracks.firstOrNull()
                    else -> inLanguage(parameters.preferredTextLanguages)
                }
                if (pick != null) chosen[pick.first] = pick.second
            }
            return Tracks(groups.map { g -> Tracks.Group(g, BooleanArray(g.length) { chosen[g] == it }) })
        }

        /** "pt", "por" and "pt-BR" are one language. */
        private fun sameLanguage(track: String?, wanted: String): Boolean {
            if (track.isNullOrBlank() || wanted.isBlank()) return false
            fun iso3(tag: String) = runCatching { Locale.forLanguageTag(tag.replace('_', '-')).isO3Language }.getOrNull()
                ?.takeIf { it.isNotEmpty() } ?: tag.lowercase(Locale.ROOT)
            return iso3(track) == iso3(wanted)
        }
    }
}
