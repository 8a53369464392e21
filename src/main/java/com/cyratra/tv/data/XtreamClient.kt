/*
 * Builds `player_api.php` and stream URLs from the source's server and URL-encoded credentials,
 * fetches them through the shared network helpers, and turns the JSON answers into catalog
 * categories, items, series details and guide entries. The client keeps one piece of state, the
 * category names per type. [categories] fills it, and [readItem] reads it to fill each item's
 * category name and adult flag. So the categories of a type have to be fetched before its items.
 * Parse failures in the whole-text answers are not caught here and reach the caller.
 */
package com.cyratra.tv.data

import android.util.Base64
import android.util.JsonReader
import android.util.JsonToken
import androidx.media3.ui.compose.c_2
import app.filters.isAdultName
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client of an Xtream-style panel: `player_api.php` for the account, the categories and lists of
 * live channels, movies and series, movie and series info and the short guide; streams at
 * `{server}/{live|movie|series}/{user}/{pass}/{id}.{ext}`. Lists are read as they arrive, one
 * element at a time.
 */
class XtreamClient(val source: SourceConfig) {

    /** The server as typed, with http:// added when no scheme is given and no trailing slash. */
    val base: String = source.server.trim().trimEnd('/').let { if ("://" in it) it else "http://$it" }

    /** Category names by type, filled by [categories] and read by [readItem]. */
    private val categoryNames = HashMap<MediaType, Map<String, String>>()

    /**
     * The credentials are always sent. A null action gives the bare account call that
     * [authenticate] uses. Parameter values are encoded, but keys and the action are not. Example:
     * apiUrl("get_vod_info", "vod_id" to "201") gives
     * base/player_api.php?username=u&password=p&action=get_vod_info&vod_id=201.
     */
    private fun apiUrl(action: String?, vararg params: Pair<String, String>): String = buildString {
        append(base).append("/player_api.php?username=").append(enc(source.username))
        append("&password=").append(enc(source.password))
        if (action != null) append("&action=").append(action)
        for ((k, v) in params) append('&').append(k).append('=').append(enc(v))
    }

    fun streamUrl(type: MediaType, id: String, ext: String): String {
        val path = when (type) {
            MediaType.LIVE -> "live"
            MediaType.MOVIE -> "movie"
            else -> "series"
        }
        return "$base/$path/${enc(source.username)}/${enc(source.password)}/$id.$ext"
    }

    /** True when the panel accepts the user (user_info.auth == 1). */
    suspend fun authenticate(): Boolean = NetworkClientsKt.getText(apiUrl(null)) { json ->
        JSONObject(json).optJSONObject("user_info")?.optString("auth") == "1"
    }

    /**
     * Elements without a category_id are dropped. The name map for this type is replaced whole, so
     * items read afterwards see these names. Items read before any call get an empty category
     * name.
     */
    suspend fun categories(type: MediaType): List<MediaCategory> {
        val list = HttpJsonArrayClient.getArray(apiUrl("get_${prefix(type)}_categories")) { reader ->
            val o = readObject(reader)
            val id = o["category_id"].orEmpty()
            if (id.isEmpty()) null else MediaCategory(id, o["category_name"].orEmpty(), type)
        }
        categoryNames[type] = list.associate { it.id to it.name }
        return list
    }

    suspend fun items(type: MediaType): List<MediaItemData> {
        // LIVE asks get_live_streams, MOVIE asks get_vod_streams, and SERIES asks get_series
        // rather than following the streams pattern.
        val action = if (type == MediaType.SERIES) "get_series" else "get_${prefix(type)}_streams"
        return HttpJsonArrayClient.getArray(apiUrl(action), c_2(7, this, type) as (JsonReader) -> MediaItemData?)
    }

    /** The movie with its info (plot, genre, rating, trailer, container), or null on failure. */
    suspend fun vodInfo(item: MediaItemData): MediaItemData? =
        NetworkClientsKt.getText(apiUrl("get_vod_info", "vod_id" to item.sourceId), c_2(6, this, item) as (String) -> MediaItemData?)

    suspend fun seriesInfo(item: MediaItemData): SeriesDetails =
        NetworkClientsKt.getText(apiUrl("get_series_info", "series_id" to item.sourceId)) { json ->
            val root = JSONObject(json)
            val info = root.optJSONObject("info")
            val seasons = root.optJSONObject("episodes") ?: JSONObject()
            val bySeason = LinkedHashMap<Int, List<EpisodeData>>()
            for (key in seasons.keys()) {
                val array = seasons.optJSONArray(key) ?: continue
                val season = key.toIntOrNull() ?: continue
                bySeason[season] = List(array.length()) { i ->
                    val e = array.getJSONObject(i)
                    val epInfo = e.optJSONObject("info")
                    val id = e.optString("id")
                    // An episode's own season field wins over the key. A missing episode number
                    // falls back to its position plus one, and the list is then sorted by number.
                    // The stream goes under the series path, with mp4 when no container is given.
                    EpisodeData(
                        id = "episode:$id",
                        title = e.optString("title"),
                        season = e.optString("season").toIntOrNull() ?: season,
                        episode = e.optString("episode_num").toIntOrNull() ?: (i + 1),
                        streamUrl = streamUrl(MediaType.SERIES, id, e.optString("container_extension").ifBlank { "mp4" }),
                        description = epInfo?.optString("plot")?.ifBlank { null },
                        imageUrl = epInfo?.optString("movie_image")?.ifBlank { null },
                        duration = epInfo?.optString("duration").orEmpty(),
                    )
                }.sortedBy { it.episode }
            }
            // Without an info object the item comes back unchanged, seasonsCount included.
            // Otherwise each blank field keeps the item's value, and the year is the first four
            // characters of releaseDate.
            val series = if (info == null) item else item.copy(
                description = info.optString("plot").ifBlank { item.description },
                genre = info.optString("genre").ifBlank { item.genre },
                year = info.optString("releaseDate").take(4).ifBlank { item.year },
                backdropUrl = info.optJSONArray("backdrop_path")?.optString(0)?.ifBlank { null } ?: item.backdropUrl,
                trailerUrl = youtubeUrl(info.optString("youtube_trailer")) ?: item.trailerUrl,
                seasonsCount = bySeason.size,
            )
            SeriesDetails(series, bySeason)
        }

    /** The next [limit] programmes of a channel; the panel sends titles in base64. */
    suspend fun shortEpg(item: MediaItemData, limit: Int): List<EpgProgram> =
        NetworkClientsKt.getText(apiUrl("get_short_epg", "stream_id" to item.sourceId, "limit" to limit.toString())) { json ->
            val listings = JSONObject(json).optJSONArray("epg_listings") ?: JSONArray()
            // Panel timestamps are seconds and become milliseconds. A missing or non-numeric
            // timestamp becomes 0.
            List(listings.length()) { i ->
                val p = listings.getJSONObject(i)
                EpgProgram(
                    title = String(Base64.decode(p.optString("title"), Base64.DEFAULT), Charsets.UTF_8),
                    startMillis = p.optString("start_timestamp").toLongOrNull()?.times(1000) ?: 0L,
                    endMillis = p.optString("stop_timestamp").toLongOrNull()?.times(1000) ?: 0L,
                )
            }
        }

    /**
     * Any type other than LIVE and SERIES maps to "vod", which is the panel's word for movies.
     */
    private fun prefix(type: MediaType) = when (type) {
        MediaType.LIVE -> "live"
        MediaType.SERIES -> "series"
        else -> "vod"
    }

    companion object {
        /**
         * Form encoding, so a space becomes '+' and reserved characters become %XX escapes.
         */
        private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")

        private fun youtubeUrl(id: String?): String? =
            id?.trim()?.takeIf { it.isNotEmpty() }?.let { if ("://" in it) it else "https://www.youtube.com/watch?v=$it" }

        /** Reads one flat JSON object; nested values are skipped and scalars kept as text. */
        private fun readObject(reader: JsonReader): Map<String, String> {
            val map = HashMap<String, String>()
            reader.beginObject()
            while (reader.hasNext()) {
                val key = reader.nextName()
                // Numbers are kept as their text, so "5" and 5 both give "5". Booleans become
                // "true" or "false". Nulls, objects and arrays are skipped. The reader must stand
                // at an object start, or beginObject throws.
                when (reader.peek()) {
                    JsonToken.STRING, JsonToken.NUMBER -> map[key] = reader.nextString()
                    JsonToken.BOOLEAN -> map[key] = reader.nextBoolean().toString()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            return map
        }

        /** One element of a live, VOD or series list, or null when it has no id. */
        @JvmStatic
        fun readItem(client: XtreamClient, type: MediaType, reader: JsonReader): MediaItemData? {
            // Non-object elements are consumed and dropped, so the array read goes on past them.
            if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                reader.skipValue()
                return null
            }
            val o = readObject(reader)
            // Series are keyed by series_id and streams by stream_id. The catalog id joins the
            // lowercase type and the panel id, for example "live:101".
            val id = (if (type == MediaType.SERIES) o["series_id"] else o["stream_id"]).orEmpty()
            if (id.isEmpty()) return null
            val categoryId = o["category_id"].orEmpty()
            val categoryName = client.categoryNames[type]?.get(categoryId).orEmpty()
            val stream = when (type) {
                MediaType.LIVE -> client.streamUrl(type, id, "ts")
                // Movies use their container extension, else mp4. Series get no stream URL here,
                // because their episodes carry them.
                MediaType.MOVIE -> client.streamUrl(type, id, o["container_extension"]?.ifBlank { null } ?: "mp4")
                else -> null
            }
            // The image is stream_icon, else cover; a present but blank stream_icon gives null
            // without trying cover. The item is adult when the panel flag is "1" or the category
            // name matches isAdultName.
            return MediaItemData(
                id = "${type.name.lowercase()}:$id",
                sourceId = id,
                name = o["name"].orEmpty().trim(),
                type = type,
                categoryId = categoryId,
                categoryName = categoryName,
                imageUrl = (o["stream_icon"] ?: o["cover"])?.ifBlank { null },
                streamUrl = stream,
                description = o["plot"].orEmpty(),
                rating = o["rating"]?.toDoubleOrNull() ?: 0.0,
                year = (o["year"] ?: o["releaseDate"]).orEmpty().take(4),
                genre = o["genre"].orEmpty(),
                isAdult = o["is_adult"] == "1" || isAdultName(categoryName),
            )
        }

        /** A get_vod_info answer applied to the movie [base]; null when it holds no movie data. */
        @JvmStatic
        fun decodeItem(client: XtreamClient, base: Any?, json: String): Any? {
            val item = base as MediaItemData
            val root = JSONObject(json)
            // A missing info object gives null. Each blank info field keeps the movie's current
            // value. The stream URL is rebuilt only when movie_data names a container extension.
            val info = root.optJSONObject("info") ?: return null
            val data = root.optJSONObject("movie_data")
            val ext = data?.optString("container_extension")?.ifBlank { null }
            return item.copy(
                description = info.optString("plot").ifBlank { item.description },
                genre = info.optString("genre").ifBlank { item.genre },
                rating = info.optString("rating").toDoubleOrNull() ?: item.rating,
                year = info.optString("releasedate").take(4).ifBlank { item.year },
                runtime = info.optString("duration").ifBlank { item.runtime },
                imageUrl = info.optString("movie_image").ifBlank { null } ?: item.imageUrl,
                backdropUrl = info.optJSONArray("backdrop_path")?.optString(0)?.ifBlank { null } ?: item.backdropUrl,
                trailerUrl = youtubeUrl(info.optString("youtube_trailer")) ?: item.trailerUrl,
                streamUrl = if (ext != null) client.streamUrl(MediaType.MOVIE, item.sourceId, ext) else item.streamUrl,
            )
        }
    }
}
