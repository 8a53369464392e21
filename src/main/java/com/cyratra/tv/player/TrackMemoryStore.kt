package com.cyratra.tv.player

import android.content.Context

/**
 * Lembra, por mídia, o idioma de áudio e o de legenda que o usuário escolheu
 * (e se a legenda ficou desligada), pra reaplicar na próxima vez que aquela
 * mídia abrir. Guarda até [MAX] mídias; as mais antigas saem primeiro.
 */
object TrackMemoryStore {

    private const val PREFS = "astra4k_track_memory"
    private const val MAX = 300 // mídias guardadas no máximo

    data class Selection(val audioLang: String?, val subLang: String?, val subOff: Boolean)

    fun get(context: Context, mediaKey: String): Selection? {
        if (mediaKey.isBlank()) return null
        val raw = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(mediaKey, null) ?: return null
        /**
         * A value without '#' or with fewer than three fields reads as nothing saved. A language
         * containing '|' would shift the fields.
         */
        val parts = raw.substringAfter('#', "").split('|')
        if (parts.size < 3) return null
        return Selection(
            audioLang = parts[0].ifBlank { null },
            subLang = parts[1].ifBlank { null },
            subOff = parts[2] == "1"
        )
    }

    fun save(context: Context, mediaKey: String, audioLang: String?, subLang: String?, subOff: Boolean) {
        if (mediaKey.isBlank()) return
        val sp = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Valor: instante#áudio|legenda|desligada
        val value = "${System.currentTimeMillis()}#${audioLang.orEmpty()}|${subLang.orEmpty()}|${if (subOff) "1" else "0"}"
        val editor = sp.edit().putString(mediaKey, value)
        // This snapshot predates the put, so a brand-new key is not counted until the next save.
        val keys = sp.all
        if (keys.size > MAX) {
            // Entries with an unparseable timestamp sort as 0 and are evicted first.
            keys.entries.filter { it.key != mediaKey }.sortedBy { (it.value as? String)?.substringBefore('#')?.toLongOrNull() ?: 0L }
                .take(keys.size - MAX).forEach { editor.remove(it.key) }
        }
        // apply() writes asynchronously; a get right after sees the in-memory value.
        editor.apply()
    }
}
