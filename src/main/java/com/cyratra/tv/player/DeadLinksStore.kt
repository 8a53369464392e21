package com.cyratra.tv.player

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * Mémorise les URLs qui ont échoué à la lecture, indexées par le hashCode de l'URL.
 */
object DeadLinksStore {
    private const val PREFS = "astra4k_dead_links"
    private const val MAX   = 2_000

    /**
     * The key is url.hashCode(), and the value is (failed attempts, marked dead).
     */
    private val map                            = HashMap<Int, Pair<Int, Boolean>>()

    /** Nombre d'URLs avérées mortes. */
    var deadCount: Int by mutableIntStateOf(0)
        private set

    private fun recalc() {
        // Same rule as isDead: flagged, or at least 3 failures.
        deadCount = map.values.count { it.second || it.first >= 3 }
    }

    @Volatile
    private var inited = false

    /** Charge la liste depuis les préférences. */
    @Synchronized
    fun init(context: Context) {
        if (inited) return
        inited = true
        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        for ((k, v) in prefs.all) {
            val hash     = k.toIntOrNull() ?: continue
            // Entries are stored as "attempts:flag". Non-string or malformed entries are skipped,
            // and unparsable attempts count as 0.
            val raw      = (v as? String) ?: continue
            val parts    = raw.split(':')
            if (parts.size < 2) continue
            val attempts = parts[0].toIntOrNull() ?: 0
            val dead     = parts[1] == "1"
            map[hash] = Pair(attempts, dead)
        }
        recalc()
    }

    /** True si l'URL est marquée morte ou a échoué au moins 3 fois. */
    @Synchronized
    fun isDead(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val e = map[url.hashCode()] ?: return false
        return e.second || e.first >= 3
    }

    /** Efface l'historique d'échec de cette URL. */
    @Synchronized
    fun markOk(context: Context, url: String) {
        // Loads first, so a later init cannot bring back an entry removed here.
        init(context)
        if (url.isBlank()) return
        val k = url.hashCode()
        if (map.remove(k) != null) {
            val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.edit().remove(k.toString()).apply()
            recalc()
        }
    }

    /** Compte un échec pour cette URL ; `fatalHttp` la marque morte immédiatement. */
    @Synchronized
    fun markFailed(context: Context, url: String, fatalHttp: Boolean) {
        init(context)
        if (url.isBlank()) return
        val k        = url.hashCode()
        val prev     = map[k]
        val attempts = (prev?.first ?: 0) + 1
        // The dead flag is sticky: once set, later non-fatal failures keep it.
        val dead     = fatalHttp || (prev?.second == true)
        map[k]       = Pair(attempts, dead)

        val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // Above 2000 entries, one key is dropped from both memory and preferences.
        if (map.size > MAX) {
            val victim = map.keys.first { it != k }
            map.remove(victim)
            prefs.edit().remove(victim.toString()).apply()
        }
        // Same "attempts:flag" format that init parses.
        prefs.edit().putString(k.toString(), "$attempts:${if (dead) "1" else "0"}").apply()
        recalc()
    }

    /** Vide la liste entière. */
    @Synchronized
    fun clear(context: Context) {
        // inited stays true, so the cleared list is not reloaded.
        map.clear()
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
        deadCount = 0
    }
}
