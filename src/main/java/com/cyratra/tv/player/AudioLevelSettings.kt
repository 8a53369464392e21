package com.cyratra.tv.player

import com.cyratra.tv.data.AstraEnginePrefs

/**
 * The levelling mode the [AudioLevelProcessor]s read (an index in AUDIO_LEVEL_NAMES). It is copied
 * from [AstraEnginePrefs] on each change, so sinks that already exist follow it.
 */
object AudioLevelSettings {
    @Volatile
    var mode: Int = 0
        private set

    fun syncFromPrefs() {
        mode = AstraEnginePrefs.audioLevelMode.coerceIn(0, AstraEnginePrefs.AUDIO_LEVEL_NAMES.lastIndex)
    }
}
