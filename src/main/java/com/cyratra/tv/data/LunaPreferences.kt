/*
 * Persists the app's settings in SharedPreferences: one shared file holds the source, the profile
 * list as a JSON array, the active profile id, the parental PIN and the UI settings, while a
 * second file chosen by the active profile id holds the per-profile data. Lists such as the
 * history, the groups and their items are stored as JSON strings and parsed again on every read,
 * so each getter sees the latest write. Every write goes through apply(). The [profile] handle is
 * swapped by setActiveProfile, so a caller must switch profile before reading or writing that
 * profile's data.
 */
package com.cyratra.tv.data

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * The app's stored choices. The source, the profiles, the parental PIN and the UI settings are
 * shared by every profile; favourites, custom groups, playback positions, watched flags, the
 * last played item, the history and the adult filter belong to the active profile, each profile
 * keeping its own file.
 */
class LunaPreferences(val context: Context) {

    /** Saved position of one title; [fraction] is 0..1 of the known duration. */
    data class PlaybackState(val positionMs: Long, val fraction: Float, val hasProgress: Boolean)

    /** What was playing last: [episodeId] is set for series episodes only. */
    data class LastPlayed(val type: MediaType, val itemId: String, val episodeId: String?)

    /**
     * Declared before [profile] because the initializer of [profile] reads the active profile id
     * from this file, and Kotlin runs property initializers in declaration order.
     */
    private val shared: SharedPreferences = context.getSharedPreferences("luna_prefs", Context.MODE_PRIVATE)

    /**
     * Starts on the file of the stored active profile, or of "default" when none was stored; only
     * setActiveProfile reassigns it.
     */
    private var profile: SharedPreferences = profilePrefs(activeProfileId())

    /**
     * Each profile id maps to its own preferences file, for example id "default" to
     * luna_profile_default.
     */
    private fun profilePrefs(id: String): SharedPreferences =
        context.getSharedPreferences("luna_profile_$id", Context.MODE_PRIVATE)

    // ---- source ----

    fun sourceConfig(): SourceConfig = SourceConfig(
        type = runCatching { SourceType.valueOf(shared.getString("source_type", null) ?: "") }.getOrDefault(SourceType.XTREAM),
        name = shared.getString("source_name", "") ?: "",
        server = shared.getString("source_server", "") ?: "",
        username = shared.getString("source_username", "") ?: "",
        password = shared.getString("source_password", "") ?: "",
        m3uUrl = shared.getString("source_m3u_url", "") ?: "",
        epgUrl = shared.getString("source_epg_url", "") ?: "",
    )

    /**
     * Overwrites all seven source keys in one edit; the type is stored by enum name so
     * sourceConfig can read it back with valueOf.
     */
    fun saveSourceConfig(source: SourceConfig) {
        shared.edit()
            .putString("source_type", source.type.name)
            .putString("source_name", source.name)
            .putString("source_server", source.server)
            .putString("source_username", source.username)
            .putString("source_password", source.password)
            .putString("source_m3u_url", source.m3uUrl)
            .putString("source_epg_url", source.epgUrl)
            .apply()
    }

    /**
     * Removes the same seven source_ keys that saveSourceConfig writes. Afterwards sourceConfig
     * returns an XTREAM source with blank fields, because valueOf on the empty fallback throws and
     * runCatching turns that into XTREAM.
     */
    fun clearSource() {
        val editor = shared.edit()
        for (key in listOf("type", "name", "server", "username", "password", "m3u_url", "epg_url")) editor.remove("source_$key")
        editor.apply()
    }

    /**
     * Builds the whole config from storage on every call and leaves the check to
     * SourceConfig.isConfigured.
     */
    fun hasConfiguredSource(): Boolean = sourceConfig().isConfigured()

    // ---- profiles ----

    fun profiles(): List<UserProfile> {
        // The list is a JSON array of objects with id, name and avatar; the "[]" fallback makes a
        // fresh install return an empty list.
        val array = JSONArray(shared.getString("profiles", "[]"))
        return List(array.length()) { i ->
            val o = array.getJSONObject(i)
            // A missing id makes getString throw, while a missing name or avatar falls back to an
            // empty string and 0.
            UserProfile(o.getString("id"), o.optString("name"), o.optInt("avatar"))
        }
    }

    /**
     * Appends without checking for an existing name. The id is "profile:" plus a random UUID, so
     * it can never equal the fallback id "default".
     */
    fun createProfile(name: String, avatarIndex: Int): UserProfile {
        val created = UserProfile("profile:" + UUID.randomUUID(), name.trim(), avatarIndex)
        val array = JSONArray(shared.getString("profiles", "[]"))
        array.put(JSONObject().put("id", created.id).put("name", created.name).put("avatar", created.avatarIndex))
        // The whole array is serialized back into the single profiles key.
        shared.edit().putString("profiles", array.toString()).apply()
        return created
    }

    /**
     * The key's absence and a null result both give "default", so the result is never null.
     */
    private fun activeProfileId(): String = shared.getString("active_profile", "default") ?: "default"

    /** Every per-profile read and write after this goes to [profileId]'s file. */
    fun setActiveProfile(profileId: String) {
        // Stores the id for the next launch and swaps [profile] at once, so calls made right after
        // this use the new profile's file even before apply() has reached the disk.
        shared.edit().putString("active_profile", profileId).apply()
        profile = profilePrefs(profileId)
    }

    // ---- parental control ----

    fun hasParentalPin(): Boolean = !shared.getString("parental_pin", null).isNullOrEmpty()

    /**
     * Stored as given in the shared file, so one PIN guards every profile; an empty pin makes
     * hasParentalPin false again.
     */
    fun setParentalPin(pin: String) {
        shared.edit().putString("parental_pin", pin).apply()
    }

    /** False while no PIN is set. */
    fun verifyParentalPin(pin: String): Boolean {
        // An empty or missing stored PIN fails every check, so an empty input cannot unlock while
        // no PIN is set.
        val saved = shared.getString("parental_pin", null)
        return !saved.isNullOrEmpty() && saved == pin
    }

    /**
     * Kept per profile and true by default, so a new profile starts with adult content hidden.
     */
    fun hideAdultContent(): Boolean = profile.getBoolean("hide_adult_content", true)
    fun setHideAdultContent(value: Boolean) = profile.edit().putBoolean("hide_adult_content", value).apply()

    // ---- UI settings (the keys AstraEnginePrefs backs up) ----

    fun autoPlay(): Boolean = shared.getBoolean("autoplay", true)
    /**
     * Each of these settings is read from the shared file with its default written in the getter,
     * so every profile sees the same values and a missing key gives that default, for example font
     * scale 1 and theme astra_default.
     */
    fun setAutoPlay(value: Boolean) = shared.edit().putBoolean("autoplay", value).apply()
    fun autoResumeLastPlayed(): Boolean = shared.getBoolean("auto_resume_last_played", false)
    fun setAutoResumeLastPlayed(value: Boolean) = shared.edit().putBoolean("auto_resume_last_played", value).apply()
    fun livePreviewAutoPlay(): Boolean = shared.getBoolean("live_preview_autoplay", true)
    fun setLivePreviewAutoPlay(value: Boolean) = shared.edit().putBoolean("live_preview_autoplay", value).apply()
    fun autoSubtitles(): Boolean = shared.getBoolean("auto_subtitles", false)
    fun setAutoSubtitles(value: Boolean) = shared.edit().putBoolean("auto_subtitles", value).apply()
    fun keepCatalogClock(): Boolean = shared.getBoolean("keep_catalog_clock", false)
    fun setKeepCatalogClock(value: Boolean) = shared.edit().putBoolean("keep_catalog_clock", value).apply()
    /**
     * Stored as a Float; SharedPreferences throws when a key written with one type is read with
     * another, so this key has to stay Float-only.
     */
    fun uiFontScale(): Float = shared.getFloat("ui_font_scale", 1f)
    fun setUiFontScale(value: Float) = shared.edit().putFloat("ui_font_scale", value).apply()
    fun uiFontId(): String = shared.getString("ui_font_id", "roboto") ?: "roboto"
    fun setUiFontId(value: String) = shared.edit().putString("ui_font_id", value).apply()
    fun themeId(): String = shared.getString("theme_id", "astra_default") ?: "astra_default"
    fun setThemeId(value: String) = shared.edit().putString("theme_id", value).apply()
    fun selectionColorId(): String = shared.getString("selection_color_id", "astra") ?: "astra"
    fun setSelectionColorId(value: String) = shared.edit().putString("selection_color_id", value).apply()

    // ---- favourites and history ----

    fun favorites(): Set<String> = profile.getStringSet("favorites", emptySet())?.toSet() ?: emptySet()

    /**
     * Reads the whole set from storage on every call.
     */
    fun isFavorite(itemId: String): Boolean = itemId in favorites()

    /** Adds or removes [itemId]; returns whether it is a favourite now. */
    fun toggleFavorite(itemId: String): Boolean {
        val set = favorites().toMutableSet()
        // add returns true when itemId was absent; otherwise remove runs, returns true, and the
        // negation gives false. For {a}, toggling b returns true and stores {a, b}; toggling a
        // returns false and stores {}.
        val added = set.add(itemId) || !set.remove(itemId)
        // The copies made by favorites and toMutableSet leave the instance returned by
        // getStringSet unmodified, which SharedPreferences requires.
        profile.edit().putStringSet("favorites", set).apply()
        return added
    }

    /** Most recent first. */
    fun recentIds(): List<String> = readIds(profile.getString("recents", null))

    fun addRecentId(itemId: String) {
        // Moves itemId to the front without duplicates and keeps at most MAX_RECENTS ids; for [a,
        // b, c], adding b gives [b, a, c], and a 41st distinct id drops the oldest.
        val ids = listOf(itemId) + recentIds().filter { it != itemId }
        profile.edit().putString("recents", JSONArray(ids.take(MAX_RECENTS)).toString()).apply()
    }

    /**
     * With the key removed, recentIds parses the "[]" fallback and returns an empty list.
     */
    fun clearRecents() = profile.edit().remove("recents").apply()

    // ---- custom groups ----

    private fun groupsJson(): JSONArray = JSONArray(profile.getString("groups", "[]"))

    /**
     * Groups of every type share one JSON array under the groups key; each object holds id, name,
     * type and items.
     */
    private fun saveGroups(array: JSONArray) = profile.edit().putString("groups", array.toString()).apply()

    /**
     * Returns the object held inside [array], so a caller that changes it and then passes that
     * same array to saveGroups stores the change; an unknown id gives null.
     */
    private fun findGroup(array: JSONArray, groupId: String): JSONObject? =
        (0 until array.length()).map { array.getJSONObject(it) }.firstOrNull { it.getString("id") == groupId }

    /**
     * Filters by the stored enum name, so groups of other types and objects without a type are
     * left out.
     */
    fun customGroups(type: MediaType): List<CustomGroup> {
        val array = groupsJson()
        return (0 until array.length()).map { array.getJSONObject(it) }
            .filter { it.optString("type") == type.name }
            .map { CustomGroup(it.getString("id"), it.optString("name"), type) }
    }

    /**
     * The "group:" prefix matches the category ids the app keeps for itself; items starts as an
     * empty array so that groupItemsOrdered finds a list.
     */
    fun createGroup(name: String, type: MediaType): CustomGroup {
        val group = CustomGroup("group:" + UUID.randomUUID(), name.trim(), type)
        val array = groupsJson()
        array.put(JSONObject().put("id", group.id).put("name", group.name).put("type", type.name).put("items", JSONArray()))
        saveGroups(array)
        return group
    }

    /** False for a blank name or an unknown group. */
    fun renameGroup(groupId: String, name: String): Boolean {
        val array = groupsJson()
        val group = findGroup(array, groupId)
        // Checked after the lookup but before any change, so a blank name leaves storage
        // untouched.
        if (group == null || name.isBlank()) return false
        group.put("name", name.trim())
        saveGroups(array)
        return true
    }

    fun deleteGroup(groupId: String) {
        val array = groupsJson()
        val kept = JSONArray()
        for (i in 0 until array.length()) {
            // Rebuilds the array without the matching id; an unknown id still rewrites the same
            // groups.
            if (array.getJSONObject(i).getString("id") != groupId) kept.put(array.getJSONObject(i))
        }
        saveGroups(kept)
    }

    /** Item ids in the order the user gave them. */
    fun groupItemsOrdered(groupId: String): List<String> =
        findGroup(groupsJson(), groupId)?.optJSONArray("items")?.let { readIds(it.toString()) } ?: emptyList()

    /**
     * Reparses all the groups on every call.
     */
    fun isInGroup(groupId: String, itemId: String): Boolean = itemId in groupItemsOrdered(groupId)

    /** Removes [itemId] from the group, or appends it at the end. */
    fun toggleInGroup(groupId: String, itemId: String) {
        val ids = groupItemsOrdered(groupId)
        // ids - itemId drops the item and ids + itemId appends it only when it is absent, so
        // toggling never adds a duplicate; an unknown group is ignored by writeGroupItems.
        writeGroupItems(groupId, if (itemId in ids) ids - itemId else ids + itemId)
    }

    /** Moves [itemId] by [delta] places; a move past either end does nothing. */
    fun moveItemInGroup(groupId: String, itemId: String, delta: Int) {
        val ids = groupItemsOrdered(groupId).toMutableList()
        val from = ids.indexOf(itemId)
        // For [a, b, c], moving c by -1 gives from 2 and to 1, and the list becomes [a, c, b].
        val to = from + delta
        // An absent item gives from -1. Moving a by -1 gives to -1 and returns. The bound is
        // checked on the full list, which has the same size again after the remove and re-insert.
        if (from < 0 || to !in ids.indices) return
        ids.removeAt(from)
        ids.add(to, itemId)
        writeGroupItems(groupId, ids)
    }

    /**
     * Reads the groups again so the write starts from the current storage, and returns without
     * writing when the group is gone.
     */
    private fun writeGroupItems(groupId: String, ids: List<String>) {
        val array = groupsJson()
        val group = findGroup(array, groupId) ?: return
        group.put("items", JSONArray(ids))
        saveGroups(array)
    }

    // ---- playback ----

    fun playbackState(id: String): PlaybackState {
        val positionMs = profile.getLong("pos:$id", 0L)
        val durationMs = profile.getLong("dur:$id", 0L)
        // Position and duration sit under pos: and dur: keys holding the item id. For 30000 ms out
        // of 120000 ms the fraction is 0.25; with no stored duration it is 0, while hasProgress is
        // still true for any positive position.
        val fraction = if (durationMs > 0) (positionMs.toFloat() / durationMs).coerceIn(0f, 1f) else 0f
        return PlaybackState(positionMs, fraction, positionMs > 0L)
    }

    fun savePlaybackState(id: String, positionMs: Long, durationMs: Long) {
        // Both values go into one edit, so the fraction is always computed from a pair that was
        // saved together.
        profile.edit().putLong("pos:$id", positionMs).putLong("dur:$id", durationMs).apply()
    }

    /**
     * After removal, playbackState reports position 0, fraction 0 and no progress.
     */
    fun resetPlaybackState(id: String) = profile.edit().remove("pos:$id").remove("dur:$id").apply()

    fun isWatched(id: String): Boolean = profile.getBoolean("watched:$id", false)

    fun setWatched(id: String, watched: Boolean) {
        // Unwatching removes the key instead of storing false; isWatched defaults to false, so
        // both read the same.
        profile.edit().apply { if (watched) putBoolean("watched:$id", true) else remove("watched:$id") }.apply()
    }

    fun lastPlayedMedia(): LastPlayed? {
        // An unknown or missing type name makes valueOf throw, which becomes null; a missing item
        // id also gives null.
        val type = runCatching { MediaType.valueOf(profile.getString("last_type", null) ?: "") }.getOrNull() ?: return null
        val itemId = profile.getString("last_item", null) ?: return null
        return LastPlayed(type, itemId, profile.getString("last_episode", null))
    }

    /** A live channel is also kept as the last live channel, which clearing leaves in place. */
    fun saveLastPlayedMedia(type: MediaType, itemId: String, episodeId: String?) {
        val editor = profile.edit().putString("last_type", type.name).putString("last_item", itemId)
        // Removing the episode key for items without an episode keeps an earlier episode id from
        // being reported with the new item.
        if (episodeId != null) editor.putString("last_episode", episodeId) else editor.remove("last_episode")
        // last_live is written only for live items, and clearLastPlayedMedia does not remove it.
        if (type == MediaType.LIVE) editor.putString("last_live", itemId)
        editor.apply()
    }

    fun clearLastPlayedMedia() = profile.edit().remove("last_type").remove("last_item").remove("last_episode").apply()

    /**
     * An empty string, not null, means no live channel has been played in this profile.
     */
    fun lastLiveChannelId(): String = profile.getString("last_live", "") ?: ""

    /**
     * Kept per series, separate from the single last_episode key that lastPlayedMedia reads.
     */
    fun lastEpisodeId(seriesId: String): String? = profile.getString("last_episode:$seriesId", null)

    fun setLastEpisodeId(seriesId: String, episodeId: String) =
        profile.edit().putString("last_episode:$seriesId", episodeId).apply()

    private fun readIds(json: String?): List<String> {
        // A null string becomes an empty list.
        val array = JSONArray(json ?: "[]")
        return List(array.length()) { array.getString(it) }
    }

    private companion object {
        const val MAX_RECENTS = 40
    }
}
