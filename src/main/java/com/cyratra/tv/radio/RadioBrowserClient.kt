/*
 * Fetches internet radio stations from the Radio Browser JSON API and turns them into RadioStation
 * values for a featured list, paged search, lookup by uuid and click reporting. Every public call
 * switches to the IO dispatcher and goes through requestText, which builds a query string and
 * tries each candidate mirror in turn until one answers with a 2xx status. The requestArray and
 * requestObject helpers parse the response body, and parseStation drops entries that are unusable.
 * The featured and countClick calls absorb request failures, while stationByUuid and stations let
 * the exception reach the caller.
 */
package com.cyratra.tv.radio

import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class RadioBrowserClient {

    /**
     * Last-resort hosts, appended after any DNS-discovered mirrors so candidateMirrors never
     * returns an empty list unless the override property is set.
     */
    private val fallbackMirrors = listOf(
        "https://de1.api.radio-browser.info",
        "https://nl1.api.radio-browser.info"
    )

    /**
     * Builds up to 8 stations by searching a fixed set of names in Brazil, then topping up with
     * the most-clicked Brazilian stations when fewer names matched than were searched.
     */
    suspend fun featured(): List<RadioStation> = withContext(Dispatchers.IO) {
        // Each entry lists alternative spellings; the first one is used for name matching.
        val queries = listOf(
            listOf("FM O Dia"),
            listOf("Jovem Pan"),
            listOf("Rádio Mania", "Radio Mania"),
            listOf("Transamérica", "Transamerica")
        )
        val result = mutableListOf<RadioStation>()
        queries.forEach { names ->
            var match: RadioStation? = null
            for (query in names) {
                // A failed request counts as no results, so the next spelling is tried instead of
                // the whole list failing.
                val stations = runCatching {
                    requestArray(
                        path = "/json/stations/search",
                        params = linkedMapOf(
                            "name" to query,
                            "countrycode" to "BR",
                            "hidebroken" to "true",
                            "order" to "clickcount",
                            "reverse" to "true",
                            "limit" to "8"
                        )
                    ).mapNotNull(::parseStation)
                }.getOrDefault(emptyList())

                // Any non-empty search result yields a match, even with a weak name score, so
                // later spellings are tried only when an earlier one returns nothing or fails.
                match = chooseBestNameMatch(names.first(), stations)
                if (match != null) break
            }

            // The uuid check stops two queries that resolve to the same station from listing it
            // twice.
            match?.let { station ->
                if (result.none { it.uuid == station.uuid }) result += station
            }
        }

        // The top-up runs only when at least one query found nothing. For example, with 3 matches
        // the popular list adds new stations until there are 8 in total.
        if (result.size < queries.size) {
            val popular = runCatching {
                requestArray(
                    path = "/json/stations/search",
                    params = linkedMapOf(
                        "countrycode" to "BR",
                        "hidebroken" to "true",
                        "order" to "clickcount",
                        "reverse" to "true",
                        "limit" to "12"
                    )
                ).mapNotNull(::parseStation)
            }.getOrDefault(emptyList())

            for (station in popular) {
                if (result.none { it.uuid == station.uuid }) result += station
                if (result.size >= 8) break
            }
        }

        result.take(8)
    }

    /**
     * A blank uuid returns null without a request, and request or parse errors are not caught
     * here. If the first array element is missing or rejected by parseStation, the result is null.
     */
    suspend fun stationByUuid(uuid: String): RadioStation? = withContext(Dispatchers.IO) {
        if (uuid.isBlank()) return@withContext null
        requestArray(
            path = "/json/stations/byuuid",
            params = mapOf("uuids" to uuid)
        ).firstOrNull()?.let(::parseStation)
    }

    /**
     * Calls the API's per-station url endpoint for its side effect. The response and any failure
     * are discarded.
     */
    suspend fun countClick(uuid: String) {
        withContext(Dispatchers.IO) {
            if (uuid.isBlank()) return@withContext
            runCatching {
                requestObject("/json/url/${encodePath(uuid)}")
            }
        }
    }

    suspend fun stations(
        scope: RadioScope,
        genre: RadioGenre,
        query: String,
        page: Int,
        pageSize: Int = PAGE_SIZE
    ): List<RadioStation> = withContext(Dispatchers.IO) {
        // Negative pages are treated as page 0. For example, page 2 with pageSize 48 gives offset
        // 96.
        val normalizedPage = page.coerceAtLeast(0)
        val offset = normalizedPage * pageSize
        val params = linkedMapOf<String, String>()

        val cleanQuery = query.trim()
        if (cleanQuery.isNotBlank()) {
            params["name"] = cleanQuery
        }
        if (scope == RadioScope.BRAZIL) {
            params["countrycode"] = "BR"
        }
        val apiTag = genre.apiTag
        if (apiTag != null) {
            params["tag"] = apiTag
        }
        params["hidebroken"] = "true"
        // Name searches are ranked by votes, and browsing without a name is ranked by click count,
        // in both cases highest first.
        params["order"] = if (cleanQuery.isBlank()) "clickcount" else "votes"
        params["reverse"] = "true"
        params["offset"] = offset.toString()
        params["limit"] = pageSize.toString()

        val stations = requestArray(path = "/json/stations/search", params = params)
            .mapNotNull(::parseStation)

        // Removes repeats within one page using the uuid, or name and stream URL when the uuid is
        // blank, and keeps the first occurrence.
        val seen = HashSet<String>()
        val unique = mutableListOf<RadioStation>()
        stations.forEach { station ->
            val key = station.uuid.ifBlank { "${station.name}|${station.streamUrl}" }
            if (seen.add(key)) unique += station
        }
        unique
    }

    // Picks the station whose name best matches the query, weighted by popularity, country, HTTPS and favicon.
    private fun chooseBestNameMatch(query: String, stations: List<RadioStation>): RadioStation? {
        if (stations.isEmpty()) return null
        val normalizedQuery = normalize(query)

        // For example, a station with 120000 clicks named exactly like the query, in Brazil, on
        // HTTPS and with a favicon scores 500 + 20000 + 2000 + 300 + 100 = 22900. Clicks are
        // capped at 50000, so popularity adds at most 500, which is less than any name-match
        // bonus.
        fun score(station: RadioStation): Int {
            val name = normalize(station.name)
            var value = 0
            value += (station.clickCount.coerceAtMost(50_000) / 100)
            when {
                name == normalizedQuery -> value += 20_000
                name.startsWith(normalizedQuery) -> value += 12_000
                name.contains(normalizedQuery) -> value += 8_000
            }
            if (station.countryCode.equals("BR", ignoreCase = true)) value += 2_000
            if (station.streamUrl.startsWith("https://")) value += 300
            if (station.favicon.isNotBlank()) value += 100
            return value
        }

        // If scores tie, maxWithOrNull keeps the first station with that top score, which is the
        // one ranked higher by the API's click-count order.
        return stations.maxWithOrNull(compareBy(::score))
    }

    /**
     * Lowercases, removes common Portuguese accents and collapses every other non-alphanumeric run
     * into one space, so "Rádio Mania" becomes "radio mania" and can match "Radio Mania".
     */
    private fun normalize(value: String): String {
        return value.lowercase(Locale.ROOT)
            .replace("á", "a")
            .replace("à", "a")
            .replace("ã", "a")
            .replace("â", "a")
            .replace("é", "e")
            .replace("ê", "e")
            .replace("í", "i")
            .replace("ó", "o")
            .replace("ô", "o")
            .replace("õ", "o")
            .replace("ú", "u")
            .replace("ç", "c")
            .replace(Regex("[^a-z0-9]+"), " ")
            .trim()
    }

    private fun parseStation(json: JSONObject): RadioStation? {
        // A missing lastcheckok field defaults to 1, so only stations whose last check explicitly
        // failed are dropped.
        if (json.optInt("lastcheckok", 1) == 0) return null

        val uuid = json.optString("stationuuid").trim()
        val name = json.optString("name").trim()
        // The resolved stream URL is preferred, and the raw url field is used only when the
        // resolved one is blank.
        val directUrl = json.optString("url_resolved").trim()
            .ifBlank { json.optString("url").trim() }
        if (name.isBlank() || directUrl.isBlank()) return null

        val finalUuid = uuid.ifBlank { "$name|$directUrl" }
        val homepage = json.optString("homepage").trim()
        // Favicons that are not absolute http or https URLs become an empty string.
        val favicon = json.optString("favicon").trim()
            .takeIf { it.startsWith("http://") || it.startsWith("https://") }
            .orEmpty()
        val tags = json.optString("tags")
            .split(',')
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .take(12)
        val countryCode = json.optString("countrycode").trim()
        val state = json.optString("state").trim()
        val language = json.optString("language").trim()
        val codec = json.optString("codec").trim()
        val bitrate = json.optInt("bitrate")
        val votes = json.optInt("votes")
        val clickCount = json.optInt("clickcount")
        // A stream counts as HLS when the API flags it or when its URL mentions an m3u8 playlist.
        val hls = json.optInt("hls", 0) == 1 || directUrl.contains(".m3u8", ignoreCase = true)

        // Entries whose stream URL uses any other scheme are rejected here, after the fields have
        // been read.
        if (!directUrl.startsWith("http://") && !directUrl.startsWith("https://")) return null

        return RadioStation(
            uuid = finalUuid,
            name = name,
            streamUrl = directUrl,
            homepage = homepage,
            favicon = favicon,
            tags = tags,
            countryCode = countryCode,
            state = state,
            language = language,
            codec = codec,
            bitrate = bitrate,
            votes = votes,
            clickCount = clickCount,
            hls = hls
        )
    }

    private fun requestArray(path: String, params: Map<String, String>): List<JSONObject> {
        val text = requestText(path, params)
        val array = JSONArray(text)
        return buildList(array.length()) {
            for (index in 0 until array.length()) {
                // Array elements that are not JSON objects are skipped instead of failing the
                // parse.
                array.optJSONObject(index)?.let(::add)
            }
        }
    }

    private fun requestObject(path: String): JSONObject {
        val text = requestText(path, emptyMap())
        return JSONObject(text)
    }

    /**
     * Each mirror gets its own connect and read timeouts, so a full failure can take several
     * rounds of 6 and 10 seconds.
     */
    private fun requestText(path: String, params: Map<String, String>): String {
        val query = params.entries.joinToString("&") { (key, value) ->
            "${urlEncode(key)}=${urlEncode(value)}"
        }

        val mirrors = candidateMirrors()
        var lastError: Throwable? = null
        for (mirror in mirrors) {
            val url = buildString {
                append(mirror)
                append(path)
                // An empty parameter map produces a bare path with no question mark.
                if (query.isNotBlank()) {
                    append('?')
                    append(query)
                }
            }
            try {
                val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    connectTimeout = 6_000
                    readTimeout = 10_000
                    instanceFollowRedirects = true
                    setRequestProperty("User-Agent", USER_AGENT)
                    setRequestProperty("Accept", "application/json")
                    // Requests an uncompressed body, because the stream is read directly as UTF-8
                    // text.
                    setRequestProperty("Accept-Encoding", "identity")
                }
                try {
                    val code = connection.responseCode
                    if (code !in 200..299) error("Radio Browser HTTP $code")
                    // The first 2xx body ends the loop. A non-2xx status throws and is caught
                    // below like a network error, so the next mirror is tried.
                    return connection.inputStream.bufferedReader(StandardCharsets.UTF_8).use { it.readText() }
                } finally {
                    connection.disconnect()
                }
            } catch (throwable: Throwable) {
                lastError = throwable
            }
        }
        // Reached only when every mirror failed. The last failure is attached as the cause.
        throw IllegalStateException("Não foi possível acessar o catálogo de rádios.", lastError)
    }

    // Mirrors resolved via DNS come first (shuffled), then the shuffled fallback mirrors.
    private fun candidateMirrors(): List<String> {
        // The "radio.directory" setting (a base URL) stands in for every mirror.
        System.getProperty("radio.directory")?.let { return listOf(it) }
        // Resolves the round-robin name and maps each address back to its host name. Addresses
        // whose reverse lookup is not a concrete mirror host are filtered out, and a DNS failure
        // leaves only the fallbacks.
        val dns = runCatching {
            InetAddress.getAllByName("all.api.radio-browser.info")
                .map { it.canonicalHostName.lowercase(Locale.ROOT) }
                .filter { it.endsWith(".api.radio-browser.info") && it != "all.api.radio-browser.info" }
                .distinct()
                .map { "https://$it" }
        }.getOrDefault(emptyList()).shuffled()

        // distinct keeps the first occurrence, so a fallback host that DNS also returned stays at
        // its DNS position.
        return (dns + fallbackMirrors.shuffled()).distinct()
    }

    /**
     * URLEncoder turns spaces into plus signs, which are not spaces in a URL path, so they are
     * rewritten as %20.
     */
    private fun encodePath(value: String): String = urlEncode(value).replace("+", "%20")

    private fun urlEncode(value: String): String {
        return URLEncoder.encode(value, StandardCharsets.UTF_8.name())
    }

    companion object {
        /**
         * Default page size for stations. It is also the limit sent to the API, so one page equals
         * one request.
         */
        const val PAGE_SIZE = 48
        private const val USER_AGENT = "Astra4K-Radio/1.8.6"
    }
}
