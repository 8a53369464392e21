/*
 * Pairs a Media3 track group and index with a display key, label and language.
 */
package com.cyratra.tv.player

import androidx.media3.common.Tracks

data class LunaTrackOption(
    val key: String,
    val label: String,
    val group: Tracks.Group,
    val trackIndex: Int,
    val language: String? = null,
)
