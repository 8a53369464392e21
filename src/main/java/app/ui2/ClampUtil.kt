package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.materialIcon
import com.cyratra.tv.player.LunaPlayerController

/**
 * The player's controls as compiled code calls them (with the composer, the changed flags and, for
 * ControlButton, the mask of the parameters left to their defaults), the clamps, and the cached
 * gesture icons.
 */
object ClampUtil {
    /** The brightness gesture's icon, made on the first use. */
    @JvmField var brightnessIcon: ImageVector? = null

    private val volume by lazy { materialIcon("AutoMirrored.Filled.VolumeUp") }

    @JvmStatic fun volumeIcon(): ImageVector = volume

    @JvmStatic fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun ControlButton(
        icon: ImageVector,
        contentDescription: String,
        onClick: Function0<*>,
        primary: Boolean,
        size: Int,
        modifier: Modifier?,
        composer: Any?,
        changed: Int,
        defaults: Int,
    ) = app.ui2.ControlButton(
        icon,
        contentDescription,
        { onClick() },
        if (defaults and 8 != 0) false else primary,
        if (defaults and 16 != 0) 42 else size,
        if (defaults and 32 != 0 || modifier == null) Modifier else modifier,
    )

    @JvmStatic
    fun LiveButton(controller: LunaPlayerController?, modifier: Modifier?, composer: Any?, changed: Int) =
        app.ui2.LiveButton(controller, modifier ?: Modifier)

    @JvmStatic
    fun PlaybackControlBar(
        controller: LunaPlayerController?,
        onQualityClick: Function0<*>,
        onAudioClick: Function0<*>,
        onSubtitlesClick: Function0<*>,
        onSettingsClick: Function0<*>,
        onSeekBarClick: Function0<*>,
        playPauseFocus: u1.u_2,
        seekBarFocus: u1.u_2,
        seeking: Boolean,
        seekPosition: Long,
        hasAudioTracks: Boolean,
        hasSubtitles: Boolean,
        modifier: Modifier,
        composer: Any?,
        changed: Int,
    ) = PlayerControls(
        controller,
        { onQualityClick() },
        { onAudioClick() },
        { onSubtitlesClick() },
        { onSettingsClick() },
        { onSeekBarClick() },
        playPauseFocus as FocusRequester,
        seekBarFocus as FocusRequester,
        seeking,
        seekPosition,
        hasAudioTracks,
        hasSubtitles,
        modifier,
    )
}
