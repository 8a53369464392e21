/*
 * Records a one-line summary of the latest uncaught exception in private SharedPreferences so a
 * later launch can show it, and lets the UI read or wipe it. install wraps the process-wide
 * default handler: it writes the summary and the time, then passes the throwable on to whatever
 * handler was set before. lastCrash and clear only touch the same preferences file.
 */
package com.cyratra.tv.player

import android.content.Context

/**
 * Crash logging using SharedPreferences.
 */
object AstraCrashLog {

    private const val PREFS = "astra4k_crash_log"

    /**
     * Install the crash logger.
     */
    fun install(context: Context) {
        val applicationContext = context.applicationContext
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                // Keeps at most four frames from the app's own package, innermost first. For
                // example, two matching frames give "Player.kt:88 < Main.kt:12". A frame with no
                // file name prints as "null".
                val appFrames = throwable.stackTrace
                    .filter { it.className.startsWith("com.cyratra") }
                    .take(4)
                    .joinToString(" < ") { frame ->
                        frame.fileName + ":" + frame.lineNumber
                    }
                val head = buildString {
                    append(throwable.javaClass.simpleName)
                    if (throwable is OutOfMemoryError) {
                        append(" (Memória esgotada)")
                    }
                }
                val summary = if (appFrames.isNotEmpty()) {
                    "$head · $appFrames"
                } else {
                    head
                }
                // commit blocks until the write finishes, so the entry is stored before the
                // previous handler runs, which may end the process.
                applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putString("last", summary)
                    .putLong("at", System.currentTimeMillis())
                    .commit()
            }
            // This sits outside runCatching, so the earlier handler still runs even if building or
            // saving the summary threw.
            previousHandler?.uncaughtException(thread, throwable)
        }
    }

    /**
     * Get last crash information.
     */
    fun lastCrash(context: Context): Pair<String, Long>? {
        val preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A missing summary means no crash is recorded. The timestamp falls back to 0 only if "at"
        // is absent.
        val summary = preferences.getString("last", null) ?: return null
        val timestamp = preferences.getLong("at", 0L)
        return Pair(summary, timestamp)
    }

    /**
     * Clear crash log.
     */
    fun clear(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
    }
}
