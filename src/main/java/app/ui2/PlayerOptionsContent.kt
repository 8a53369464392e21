/*
 * Builds the player options menu as a run of `OptionItem` rows inside a lazy list item. Each row
 * is a Portuguese label paired with an action object. Labels are read at composition time from the
 * player, `AstraEnginePrefs` and `sleepTimer`. Which rows appear depends on the track lists,
 * `isLive`, the optional callbacks, `secondChannel` and timeshift state. Only the first row gets
 * `viewState` as its focus requester. `menuState` is passed into most of the actions.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.sp
import app.sports.ui.DispatchingAction
import app.theme3.ThemeStore
import app.ui.actions.SettingsActionHandler
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.PlayerTechAction
import y.d
import y.f

class PlayerOptionsContent(
    val context: Context,
    val secondChannel: MediaItemData?,
    val player: LunaPlayerController?,
    val onPrevChannel: (() -> Unit)?,
    val onRecord: (() -> Unit)?,
    val onDualView: ((MediaItemData?) -> Unit)?,
    val viewState: FocusRequester,
    val sleepTimer: MutableIntState,
    val menuState: MutableState<Any?>,
    val isLive: Boolean,
    val isRecording: Boolean,
) {

    /**
     * Rows are emitted in a fixed order on every composition. Reading `sleepTimer` and the player
     * fields here rebuilds the labels from their current values.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            "Opções do Player",
            color = ThemeStore.textColor, fontSize = 14.sp,
            fontWeight = e3.l_2.i,
        )
        d(
            f(Modifier,
                9)
        )

        // ── Tracks ─────────────────────────────────────────────────────────
        OptionItem("Qualidade do vídeo",
            a0.o_2(menuState, 29),
            Modifier.focusRequester(viewState))

        // When `player` is null, the safe call yields null and `isNullOrEmpty` is true, so the row
        // is hidden. Rows are also hidden when the track list is empty. The subtitle row below
        // follows the same rule.
        if (!player?.audioTracks.isNullOrEmpty()) {
            OptionItem("Áudio / idioma",
                a0.o_2(menuState, 19))
        }

        if (!player?.subtitleTracks.isNullOrEmpty()) {
            OptionItem("Legendas",
                a0.o_2(menuState, 20))
        }

        // ── Video ───────────────────────────────────────────────────────────
        val aspectIdx = player?.aspectMode ?: 0
        // `aspectMode` is used directly as an index into the names array. A null player falls back
        // to index 0.
        OptionItem("Proporção: ${AstraEnginePrefs.ASPECT_MODE_NAMES[aspectIdx]}",
            a0.o_2(menuState, 21))

        if (!isLive) {
            // Exactly 1.0 shows as "1×", and any other speed shows its float text, for example
            // 1.5f gives "1.5×". The row is left out for live content.
            val speed = player?.playbackSpeed ?: 1.0f
            OptionItem(
                "Velocidade: ${if (speed == 1.0f) "1×" else "${speed}×"}",
                a0.o_2(menuState, 22))
        }

        // ── Audio ───────────────────────────────────────────────────────────
        val levelIdx = AstraEnginePrefs.audioLevelMode
        // This level comes from the stored preference, not from the player.
        OptionItem("Nivelamento som: ${AstraEnginePrefs.AUDIO_LEVEL_NAMES[levelIdx]}",
            SettingsActionHandler(context, 4))

        OptionItem("Sincronia Áudio / Legendas", a0.o_2(menuState, 23))

        val timerMinutes = sleepTimer.intValue
        // 0 gives "Sleep Timer: Off", and 30 gives "Sleep Timer: 30m".
        val timerLabel = "Sleep Timer: ${if (timerMinutes == 0) { "Off" } else { "${timerMinutes}m" }}"
        OptionItem(timerLabel, a0.o_2(menuState,
            24))

        // ── Diagnóstico ─────────────────────────────────────────────────────
        val overlayOn = player?.techOverlayEnabled == true
        // With a null player the comparison is false, so the label reads "Desligada".
        val overlayIdx = if (overlayOn) "Ligada" else "Desligada"
        OptionItem("Info Técnica: $overlayIdx",
            PlayerTechAction(player, 5))

        // ── Live ─────────────────────────────────────────────────────────────
        if (isLive) {
            // Live-only rows appear only for the callbacks that were supplied, and each gets its
            // own `ClearingAction` index.
            if (onPrevChannel != null) {
                OptionItem("↩ Canal anterior (Último visto)",
                    ClearingAction(onPrevChannel, menuState, 0))
            }

            // Dual view
            val secondOpen = secondChannel != null
            // The label says "open" or "swap" depending on whether `secondChannel` is set. The
            // layout, audio-side and close rows are added only when a second channel is open.
            if (onDualView != null) {
                val dualLabel =
                    if (!secondOpen) "Dual View: Abrir 2º canal" else "Dual View: Trocar 2º canal"
                OptionItem(dualLabel,
                    SettingsMenuAction(menuState, 4))
                if (secondOpen) {
                    val splitIdx = AstraEnginePrefs.dualSplitMode
                    OptionItem("Layout 2ª tela: ${AstraEnginePrefs.DUAL_ARRANGE_NAMES[splitIdx]}",
                        SettingsActionHandler(context, 8))
                    // When `dualAudioOnSecond` is set, the label names the second screen;
                    // otherwise it names the main screen.
                    val audioSideLabel = "Áudio na: ${if (AstraEnginePrefs.dualAudioOnSecond) "2ª Tela" else "Tela Principal"}"
                    OptionItem(audioSideLabel, SettingsActionHandler(context,
                        9))
                    OptionItem("Fechar 2ª tela",
                        DispatchingAction(19, onDualView, menuState))
                }
            }

            // Recording
            if (onRecord != null) {
                // Both labels use the same `onRecord` callback. Only the text follows
                // `isRecording`.
                val recLabel = if (isRecording) {  "■ Parar gravação" } else { "● Gravar canal agora"}
                OptionItem(recLabel, ClearingAction(onRecord, menuState, 1))
            }

            // Timeshift (only shown when timeshift is active)
            if (player != null && player.timeshiftActive) {
                // The step shown comes from preferences, so a `seekStepSec` of 10 gives "⏪ Voltar
                // 10s (Timeshift)".
                val rewindRow = "⏪ Voltar ${AstraEnginePrefs.seekStepSec}s (Timeshift)"
                OptionItem(
                    rewindRow, PlayerControlAction(0, player, menuState as y0.a1_2<*>))
            }
            // This row appears for all live content, even when timeshift is inactive or `player`
            // is null.
            OptionItem("● Seguir ao Vivo",
                PlayerControlAction(1, player, menuState as y0.a1_2<*>))
        }

        // The reconnect and close rows appear for both live and non-live content, and they always
        // come last.
        OptionItem("Reconectar stream agora",
            PlayerControlAction(2, player, menuState as y0.a1_2<*>))
        OptionItem("Fechar", a0.o_2(menuState, 18))
    }

}
