/*
 * Builds the Media3 DefaultLoadControl the player uses. tier classifies the device, bufferPlan
 * gives that tier's baseline durations and byte cap, and BufferLogic scales them by a level
 * derived from the stored buffer mode and learned value. The result feeds both the time thresholds
 * and an optional byte target.
 */
package com.cyratra.tv.player

import android.app.ActivityManager
import android.content.Context
import androidx.media3.exoplayer.DefaultLoadControl
import com.cyratra.tv.data.AstraEnginePrefs

/**
 * Tier-aware playback buffer sizing.
 *
 * Three tiers based on total device RAM. The tier is cached per process so it's
 * computed only once per launch.
 *
 * Reads `AstraEnginePrefs` for the buffer mode and the learned buffer level, which
 * scale the tier defaults.
 */
object AstraMemEngine {

    /**
     * -1 means not yet computed. Any value of 0 or more is returned as-is on later calls.
     */
    private var cachedTier = -1

    /** [minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs, maxBytes] */
    fun bufferPlan(tier: Int): IntArray = when (tier) {
        // The top tier's -1 in slot 4 leaves the byte budget to BufferLogic.byteLimit.
        // createLoadControl sets a byte target only when that returns a positive value.
        0 -> intArrayOf(10_000, 25_000, 1_000, 5_000, 14 * 1024 * 1024)
        1 -> intArrayOf(20_000, 40_000, 1_250, 6_000, 28 * 1024 * 1024)
        else -> intArrayOf(30_000, 60_000, 1_500, 8_000, -1)
    }

    fun createLoadControl(context: Context): DefaultLoadControl {
        // init runs before bufferMode and bufferLearned are read.
        val prefs = AstraEnginePrefs.also { it.init(context) }
        val level = BufferLogic.level(prefs.bufferMode, prefs.bufferLearned)
        val baseline = bufferPlan(tier(context))
        val scaled = BufferLogic.scale(baseline, level)
        val builder = DefaultLoadControl.Builder()
            .setBufferDurationsMs(scaled[0], scaled[1], scaled[2], scaled[3])
        // A positive byte limit caps the buffer by size as well as by time.
        val maxBudget = BufferLogic.byteLimit(scaled[4], Runtime.getRuntime().maxMemory())
        // With time priority off, reaching the byte target stops loading even if the time
        // thresholds are not yet met.
        if (maxBudget > 0) builder.setTargetBufferBytes(maxBudget).setPrioritizeTimeOverSizeThresholds(false)
        return builder.build()
    }

    fun tier(context: Context): Int {
        if (cachedTier >= 0) return cachedTier
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val lowRam = am?.isLowRamDevice == true
        val memClassMb = totalRamMb(context)
        cachedTier = when {
            // The low-RAM flag forces tier 0 whatever the size. A totalRamMb of 0 (no
            // ActivityManager) matches neither range and lands in tier 2. For example, 2048 MB
            // gives tier 1 and 4096 MB gives tier 2.
            lowRam || (memClassMb in 1..1536) -> 0
            memClassMb in 1537..3072 -> 1
            else -> 2
        }
        return cachedTier
    }

    fun tierLabel(context: Context): String = when (tier(context)) {
        0 -> "Econômico (< 1,5 GB RAM)"
        1 -> "Intermediário (1,5–3 GB RAM)"
        else -> "Alto desempenho (> 3 GB RAM)"
    }

    fun totalRamMb(context: Context): Long {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return 0L
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        // totalMem is in bytes. Integer division floors it to whole megabytes, so 3 221 225 472
        // bytes gives 3072.
        return info.totalMem / (1024L * 1024L)
    }

    /** The settings' "Limpar cache de imagens e catálogo": SettingsAction's cache cleanup. */
    fun clearCaches(context: Context) {
        app.ui2.SettingsAction(context, androidx.compose.runtime.mutableStateOf(false), 2).invoke()
    }
}
