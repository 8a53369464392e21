package com.cyratra.tv.player

/**
 * A player button's action on [player]; [kind] picks it: 5 toggles the technical overlay, 6 steps
 * forward, 7 steps back, 8 plays or pauses. Without a player it does nothing.
 */
class PlayerTechAction(private val player: LunaPlayerController?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val p = player ?: return
        when (kind) {
            5 -> p.techOverlayEnabled = !p.techOverlayEnabled
            6 -> p.seekForward10()
            7 -> p.seekBack10()
            8 -> p.togglePlayPause()
        }
    }
}
