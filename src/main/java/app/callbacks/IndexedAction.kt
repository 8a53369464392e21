package app.callbacks

import com.cyratra.tv.player.PlayerSyncEngine

/**
 * A click of the sync panel (`SyncSettingsLambda`), chosen by [index]: 21 moves the subtitles
 * 250 ms earlier, 22 250 ms later, 23 puts them back in step.
 */
class IndexedAction(private val index: Int) : o6.a_2 {
    override fun invoke(): Any? {
        when (index) {
            21 -> PlayerSyncEngine.setSubOffset(PlayerSyncEngine.subDelayMs - 250)
            22 -> PlayerSyncEngine.setSubOffset(PlayerSyncEngine.subDelayMs + 250)
            23 -> PlayerSyncEngine.setSubOffset(0)
        }
        return Unit
    }
}
