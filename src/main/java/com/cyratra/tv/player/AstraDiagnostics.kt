/*
 * Keeps an in-memory, per-process list of the last 24 playback messages, each stamped with the
 * time, plus the newest line on its own for quick display. The methods are synchronized on the
 * object, and lastPlaybackEvent is volatile so it can be read without the lock.
 */
package com.cyratra.tv.player

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds a short rolling log of recent playback events.
 */
object AstraDiagnostics {

    private const val MAX_EVENTS = 24

    private val events = ArrayDeque<String>(0)

    @Volatile
    var lastPlaybackEvent: String = "Nenhum erro registrado nesta sessão"
        private set

    /** Newest event first. */
    @Synchronized
    fun recentEvents(): List<String> = events.toList().asReversed()

    @Synchronized
    fun report(message: String) {
        val timestamp = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date())
        val line = "[$timestamp] $message"
        lastPlaybackEvent = line
        // Once the list is full, the oldest entry is dropped before appending, so the size never
        // exceeds MAX_EVENTS.
        if (events.size >= MAX_EVENTS) {
            events.removeFirst()
        }
        events.addLast(line)
    }

    @Synchronized
    fun clear() {
        events.clear()
        lastPlaybackEvent = "Log limpo"
    }
}
