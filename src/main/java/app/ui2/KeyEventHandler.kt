/*
 * Turns remote-control key events into player and overlay state changes; an instance is passed
 * wherever a `(KeyEvent) -> Boolean` handler is expected, and its result says whether the key was
 * consumed. `invoke` first handles every key-down, then only key-up events, sending the select,
 * up, down and menu keys to private helpers. Those helpers read and write the shared
 * `MutableState` fields, and Compose observes these fields elsewhere. Dual mode (`isDual`) uses
 * `pausedFlag`, `counter` and the secondary callbacks. Single mode moves focus between TOP, SEEK
 * and CONTROLS on `focusTarget`.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.KeyEvent
import com.cyratra.tv.player.LunaPlayerController

class KeyEventHandler(
    val isDual: Boolean,
    val onSecondaryClose: (() -> Unit)?,
    val onSecondaryOpen: (() -> Unit)?,
    val dualChannelSelector: Function<*>?,
    val player: LunaPlayerController?,
    val controlsVisible: MutableState<Boolean>,
    val sleepTimerState: MutableIntState,
    val errorState: MutableState<String?>,
    val controlsShown: MutableState<Boolean>,
    val focusTarget: MutableState<ControlsVisibility>,
    val seekPosition: MutableState<Long>,
    val pausedFlag: MutableState<Boolean>,
    val counter: MutableIntState,
) : (KeyEvent) -> Boolean {
    override fun invoke(wrapper: KeyEvent): Boolean {
        val event = wrapper.nativeKeyEvent
        val keyCode = event.keyCode

        // Action 0 is ACTION_DOWN, so `sleepTimerState` goes up once per key press and once per
        // auto-repeat while `controlsVisible` is set, before any other check.
        if (controlsVisible.value && event.action == 0) {
            sleepTimerState.intValue += 1
        }

        // While an error is set, every key is left unconsumed, but the counter bump above still
        // happens.
        if (errorState.value != null) return false

        // Single-mode SEEK bar intercepts L/R
        if (!isDual && controlsShown.value && focusTarget.value == ControlsVisibility.SEEK) {
            when (keyCode) {
                21, 22 -> {
                    // Both down and up for left/right are consumed here. The DPAD_LEFT branch
                    // further below is therefore never reached while the single-mode seek bar has
                    // focus.
                    if (event.action == 0) {
                        val dir = if (keyCode == 22) 1 else -1
                        val repeat = event.repeatCount
                        val duration = player?.durationMs ?: 0L
                        // If the duration is unknown (a null player or 0), the key is still
                        // consumed, but `seekPosition` does not move.
                        if (duration > 0) {
                            // The step grows with the auto-repeat count: repeats 0–2 move 10 s,
                            // 3–7 move 30 s, and 8 or more move 60 s. For example, with a duration
                            // of 120000 and a position of 115000, a first right press gives
                            // 125000, which is clamped to 120000.
                            val step = when {
                                repeat >= 8 -> 60_000L
                                repeat >= 3 -> 30_000L
                                else -> 10_000L
                            }
                            seekPosition.value = (seekPosition.value + dir * step).coerceIn(0L, duration)
                        }
                    }
                    return true
                }
            }
        }

        if (event.action != 1) return false // ACTION_UP only below

        return when (keyCode) {
            // Center / Enter: select
            23, 66, 160 -> handleSelect()

            // DPAD_UP / page up / channel up
            19, 92, 166 -> handleUp()

            // DPAD_DOWN / page down / channel down
            20, 93, 167 -> handleDown()

            // DPAD_LEFT
            21 -> if (isDual && dualChannelSelector != null && !controlsVisible.value) {
                    // In dual mode with a channel selector, left sets `controlsVisible` only if it
                    // was hidden; otherwise the key is not consumed.
                    controlsVisible.value = true
                    sleepTimerState.intValue += 1
                    pausedFlag.value = false
                    errorState.value = null
                    true
                } else false

            // Menu / Info
            82, 165 -> handleMenu()

            // Play/pause
            85 -> {
                player?.togglePlayPause()
                // Single mode also shows the controls after toggling. Dual mode only toggles.
                if (!isDual) resetPlayback()
                true
            }

            // Seek back 10s (single only)
            89 -> if (!isDual) { player?.seekBack10(); resetPlayback(); true } else true

            // Seek forward 10s (single only)
            90 -> if (!isDual) { player?.seekForward10(); resetPlayback(); true } else true

            else -> false
        }
    }

    /**
     * Passes this handler's state to the top-level showControls.
     */
    private fun resetPlayback() {
        showControls(player, controlsShown, controlsVisible, errorState, focusTarget, seekPosition)
    }

    private fun handleMenu(): Boolean {
        // Every branch consumes the key. In dual mode, `counter` only goes up when `pausedFlag`
        // flips to true.
        return when {
            isDual -> {
                pausedFlag.value = !pausedFlag.value
                if (pausedFlag.value) counter.intValue += 1
                controlsVisible.value = false
                errorState.value = null
                true
            }
            controlsShown.value -> { controlsShown.value = false; controlsVisible.value = false; errorState.value = null; true }
            else -> { resetPlayback(); controlsVisible.value = false; errorState.value = null; true }
        }
    }

    private fun handleUp(): Boolean {
        // In dual mode, up closes the secondary view and forces `pausedFlag` on, whatever the
        // current focus.
        if (isDual) {
            onSecondaryClose?.invoke()
            pausedFlag.value = true
            counter.intValue += 1
            controlsVisible.value = false
            return true
        }
        // In single mode, up is not consumed while `controlsVisible` is set.
        if (controlsVisible.value) return false
        if (!isDual && controlsShown.value && focusTarget.value == ControlsVisibility.CONTROLS) {
            // Moving from CONTROLS to SEEK starts `seekPosition` at the current playback position.
            // The left/right steps above then adjust it. With no known duration, focus stays on
            // CONTROLS but the key is still consumed.
            if ((player?.durationMs ?: 0L) > 0L) {
                controlsShown.value = true
                controlsVisible.value = false
                errorState.value = null
                seekPosition.value = player?.positionMs ?: 0L
                focusTarget.value = ControlsVisibility.SEEK
            }
            return true
        }
        if (!isDual && controlsShown.value && focusTarget.value == ControlsVisibility.SEEK) {
            focusTarget.value = ControlsVisibility.TOP
            return true
        }
        return false
    }

    private fun handleSelect(): Boolean {
        // In dual mode, select is not consumed while `controlsVisible` is set, so the event goes
        // on to other handlers.
        if (isDual && controlsVisible.value) return false
        if (isDual) {
            pausedFlag.value = !pausedFlag.value
            if (pausedFlag.value) counter.intValue += 1
            return true
        }
        if (!controlsShown.value && !controlsVisible.value) {
            resetPlayback(); return true
        }
        // Select on the seek bar commits the position built up by left/right and then returns
        // focus to CONTROLS.
        if (controlsShown.value && focusTarget.value == ControlsVisibility.SEEK) {
            player?.seekTo(seekPosition.value, true)
            focusTarget.value = ControlsVisibility.CONTROLS
            return true
        }
        return false
    }

    private fun handleDown(): Boolean {
        if (isDual) {
            onSecondaryOpen?.invoke()
            pausedFlag.value = true
            counter.intValue += 1
            controlsVisible.value = false
            return true
        }
        // In single mode this runs only when a selector exists and neither `controlsVisible` nor
        // `controlsShown` is set. It takes precedence over the `resetPlayback` branch below, so
        // down sets `controlsVisible` instead of showing the controls.
        if (dualChannelSelector != null && !controlsVisible.value && (!controlsShown.value || isDual)) {
            controlsVisible.value = true
            sleepTimerState.intValue += 1
            controlsShown.value = false
            pausedFlag.value = false
            errorState.value = null
            return true
        }
        return when {
            // Down moves focus TOP → SEEK → CONTROLS, which is the reverse of up. Down on CONTROLS
            // is not consumed.
            !isDual && controlsShown.value && focusTarget.value == ControlsVisibility.TOP -> {
                focusTarget.value = ControlsVisibility.SEEK; true
            }
            !isDual && controlsShown.value && focusTarget.value == ControlsVisibility.SEEK -> {
                focusTarget.value = ControlsVisibility.CONTROLS; true
            }
            !isDual && !controlsShown.value -> { resetPlayback(); true }
            else -> false
        }
    }
}
