package com.cyratra.tv.radio

import android.content.Context
import android.content.SharedPreferences

/** The radio screen's stored choices: the favourite stations, by uuid. */
class RadioPreferences(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("radio_prefs", Context.MODE_PRIVATE)

    private fun favorites(): Set<String> = prefs.getStringSet("favorite_uuids", null).orEmpty()

    fun isFavorite(uuid: String): Boolean = uuid in favorites()

    /** The favourites' uuids, in no fixed order. */
    fun favoriteUuids(): List<String> = favorites().toList()

    /** Adds [uuid] to the favourites or removes it; returns whether it is a favourite now. */
    fun toggleFavorite(uuid: String): Boolean {
        val current = favorites()
        val favorite = uuid !in current
        // A new set each time: the one SharedPreferences hands out must not be changed.
        prefs.edit().putStringSet("favorite_uuids", if (favorite) current + uuid else current - uuid).apply()
        return favorite
    }
}
