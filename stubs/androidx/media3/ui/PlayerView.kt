// Stand-in for media3's UI views (not served here): PlayerView, SubtitleView and
// CaptionStyleCompat. Nothing is drawn here: the views only keep what they are given.
package androidx.media3.ui

import android.content.Context
import android.graphics.Typeface
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.media3.common.text.Cue

class PlayerView(context: Context) : FrameLayout(context) {
    var player: Player? = null
    var useController = true
    private var bufferingShown = SHOW_BUFFERING_NEVER

    /**
     * The value is only stored here, so no buffering indicator ever appears; media3's PlayerView
     * shows or hides its buffering spinner according to this setting.
     */
    fun setShowBuffering(showBuffering: Int) { bufferingShown = showBuffering }

    companion object {
        const val SHOW_BUFFERING_NEVER = 0
    }
}

/**
 * The setters in this stub only store their values and nothing reads them back, so cues, caption
 * style, padding and text size never reach the screen; media3's SubtitleView draws the cues it is
 * given with these settings.
 */
class SubtitleView(context: Context) : FrameLayout(context) {
    private var shownCues = emptyList<Cue>()
    private var captionStyle: CaptionStyleCompat? = null
    private var embeddedStyles = true
    private var embeddedFontSizes = true
    private var paddingFraction = 0.08f
    private var textSizeFraction = 0.0533f

    fun setCues(cues: List<Cue>?) { shownCues = cues.orEmpty() }
    fun setStyle(style: CaptionStyleCompat) { captionStyle = style }
    fun setApplyEmbeddedStyles(applyEmbeddedStyles: Boolean) { embeddedStyles = applyEmbeddedStyles }
    fun setApplyEmbeddedFontSizes(applyEmbeddedFontSizes: Boolean) { embeddedFontSizes = applyEmbeddedFontSizes }
    fun setBottomPaddingFraction(bottomPaddingFraction: Float) { paddingFraction = bottomPaddingFraction }
    fun setFractionalTextSize(fractionOfHeight: Float) { textSizeFraction = fractionOfHeight }
}

class CaptionStyleCompat(
    val foregroundColor: Int,
    val backgroundColor: Int,
    val windowColor: Int,
    val edgeType: Int,
    val edgeColor: Int,
    val typeface: Typeface?,
) {
    companion object {
        const val EDGE_TYPE_NONE = 0
        const val EDGE_TYPE_OUTLINE = 1
        const val EDGE_TYPE_DROP_SHADOW = 2
    }
}
