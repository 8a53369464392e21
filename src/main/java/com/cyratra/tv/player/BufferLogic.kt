package com.cyratra.tv.player

/**
 * Pure rules of the adaptive playback buffer. A level of 0, 1 or 2 stands for the "Normal",
 * "Grande" and "Muito grande" profiles (BUFFER_MODE_NAMES 1 to 3). Mode 0, "Automático", uses the
 * learned level: a stall raises it, and a run of clean playbacks lowers it again.
 */
object BufferLogic {
    /** Highest level; AstraEnginePrefs keeps the learned level within 0..MAX_LEVEL too. */
    const val MAX_LEVEL = 2

    /** Clean playbacks in a row that lower the learned level by one. */
    const val CLEAN_RUN = 5

    /** A playback shorter than this, from its first READY, proves nothing. */
    const val MIN_CLEAN_MS = 60_000L

    /** Percent of the baseline per level. */
    private val SCALE_PERCENT = intArrayOf(100, 150, 200)

    /** Largest byte target taken from the heap when the tier gives none. */
    private const val MAX_HEAP_TARGET = 64 * 1024 * 1024

    /** The level in use: the learned one in mode 0, otherwise the mode's own (mode 2 is level 1). */
    fun level(mode: Int, learned: Int): Int =
        if (mode == 0) learned.coerceIn(0, MAX_LEVEL) else (mode - 1).coerceIn(0, MAX_LEVEL)

    /**
     * Scales [baseline] (min, max, playback start, start after rebuffer, byte cap) by [level]. The
     * playback start stays as it is, so a bigger buffer never delays the first frame; a byte cap of
     * -1 (none) stays -1. Example: level 1 turns min 20_000 into 30_000.
     */
    fun scale(baseline: IntArray, level: Int): IntArray {
        val percent = SCALE_PERCENT[level.coerceIn(0, MAX_LEVEL)]
        fun scaled(value: Int) = if (value <= 0) value else (value.toLong() * percent / 100).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        return intArrayOf(scaled(baseline[0]), scaled(baseline[1]), baseline[2], scaled(baseline[3]), scaled(baseline[4]))
    }

    /**
     * Byte target for the load control: at most a quarter of the heap ([maxMemory] in bytes). A
     * tier without a cap ([cap] -1) gets that quarter up to 64 MiB. Returns -1 (no byte target)
     * only when neither a cap nor a heap limit is known.
     */
    fun byteLimit(cap: Int, maxMemory: Long): Int {
        val heapShare = if (maxMemory <= 0 || maxMemory == Long.MAX_VALUE) -1L else maxMemory / 4
        return when {
            cap > 0 && heapShare > 0 -> minOf(cap.toLong(), heapShare).toInt()
            cap > 0 -> cap
            heapShare > 0 -> minOf(heapShare, MAX_HEAP_TARGET.toLong()).toInt()
            else -> -1
        }
    }

    /** Learned level after a stall: one up in mode 0, unchanged otherwise or at the top. */
    fun bump(mode: Int, learned: Int): Int =
        if (mode == 0) (learned + 1).coerceIn(0, MAX_LEVEL) else learned

    /**
     * [learned level, clean run] after a playback ends. Only mode 0 learns. A clean playback
     * extends the run, and the fifth in a row lowers the level by one and starts a new run; any
     * other playback ends the run. At level 0 the run keeps counting.
     */
    fun afterPlayback(mode: Int, learned: Int, cleanPlaybacks: Int, clean: Boolean): IntArray {
        if (mode != 0) return intArrayOf(learned, cleanPlaybacks)
        if (!clean) return intArrayOf(learned, 0)
        val run = cleanPlaybacks + 1
        return if (run >= CLEAN_RUN && learned > 0) intArrayOf(learned - 1, 0) else intArrayOf(learned, run)
    }

    /** A playback is clean when it reached READY, ran at least a minute from then and never stuttered. */
    fun isClean(firstReadyMs: Long, nowMs: Long, hadStutter: Boolean): Boolean =
        firstReadyMs > 0 && !hadStutter && nowMs - firstReadyMs >= MIN_CLEAN_MS
}
