// Stand-in for a user's IPTV panel (an Xtream-style server): player_api.php, the stream paths, an
// M3U playlist, an XMLTV guide and channel logos, answered from stubserver/panel.json on
// 127.0.0.1. A live channel's .ts is an endless MPEG-TS stream paced in real time; VOD files have a
// length and honour byte ranges.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * An Xtream-style panel on a free port. Wrong credentials get `{"user_info":{"auth":0}}` from
 * player_api.php and 401 elsewhere; a path given to [failPath] answers 503 (or the status given),
 * and a live stream already open under it stalls. Guide times are minutes relative to the moment
 * the panel was created. Several instances can run at once (a primary and a backup host).
 */
class IptvPanel(dataResource: String = "/stubserver/panel.json") : StubServer<IptvPanel>() {

    private val data = JSONObject(IptvPanel::class.java.getResource(dataResource)!!.readText())
    private val user = data.getString("username")
    private val pass = data.getString("password")
    private val anchorMs = System.currentTimeMillis() / 60_000 * 60_000
    private val failing = ConcurrentHashMap<String, Int>()
    private val asked = ConcurrentHashMap<String, Int>()
    private val agents = ConcurrentHashMap<String, String>()

    /** Requests whose path starts with [prefix] (e.g. "/live/") answer [status], and live streams open under it stall, until [clearFailures]. */
    fun failPath(prefix: String, status: Int = 503) {
        failing[prefix] = status
    }

    fun clearFailures() = failing.clear()

    /** How many requests have come for [path] (a player_api.php action as `/player_api.php?action`), failed ones included. */
    fun requests(path: String): Int = asked[path] ?: 0

    /** The User-Agent the last request for [path] sent. */
    fun userAgent(path: String): String? = agents[path]

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        asked.merge(path, 1, Int::plus)
        if (path == "/player_api.php") asked.merge("$path?${query["action"].orEmpty()}", 1, Int::plus)
        exchange.requestHeaders.getFirst("User-Agent")?.let { agents[path] = it }
        failing.entries.firstOrNull { path.startsWith(it.key) }?.let { return send(exchange, it.value, "text/plain", "Failing".toByteArray()) }
        val authorised = query["username"] == user && query["password"] == pass
        when {
            path == "/player_api.php" -> {
                if (!authorised) return sendJson(exchange, JSONObject().put("user_info", JSONObject().put("auth", 0)))
                sendJson(exchange, api(query["action"], query))
            }
            path == "/get.php" -> if (authorised) send(exchange, 200, "audio/x-mpegurl", playlist(exchange, query["output"]).toByteArray()) else refuse(exchange)
            path == "/xmltv.php" -> if (authorised) send(exchange, 200, "application/xml", xmltv().toByteArray()) else refuse(exchange)
            path.startsWith("/logo/") -> logo(exchange, path.removePrefix("/logo/").removeSuffix(".png"))
            else -> stream(exchange, path)
        }
    }

    private fun api(action: String?, query: Map<String, String>): Any {
        val category = query["category_id"]
        fun list(key: String) = JSONArray(objects(key).filter { category == null || it.optString("category_id") == category })
        // Category lists come straight from the data file. Stream lists are filtered by
        // category_id when one is given. Live icons point at this panel's own /logo/ route, and
        // series covers are always empty strings. Any action not listed gets an empty array.
        return when (action) {
            null -> account()
            "get_live_categories" -> data.getJSONArray("live_categories")
            "get_vod_categories" -> data.getJSONArray("vod_categories")
            "get_series_categories" -> data.getJSONArray("series_categories")
            "get_live_streams" -> list("live").also { a -> each(a) { it.put("stream_type", "live").put("stream_icon", "$baseUrl/logo/${it.get("stream_id")}.png") } }
            "get_vod_streams" -> list("vod").also { a -> each(a) { it.put("stream_type", "movie").apply { remove("plot"); remove("tracks") } } }
            "get_series" -> list("series").also { a -> each(a) { it.remove("seasons"); it.put("cover", "") } }
            "get_vod_info" -> vodInfo(query["vod_id"])
            "get_series_info" -> seriesInfo(query["series_id"])
            "get_short_epg" -> shortEpg(query["stream_id"], query["limit"]?.toIntOrNull() ?: 4)
            else -> JSONArray()
        }
    }

    private fun account() = JSONObject()
        .put("user_info", JSONObject().put("username", user).put("password", pass).put("auth", 1).put("status", "Active")
            .put("exp_date", ((anchorMs / 1000) + 30L * 86_400).toString()).put("max_connections", "1")
            .put("allowed_output_formats", JSONArray(listOf("m3u8", "ts"))))
        .put("server_info", JSONObject().put("url", "127.0.0.1").put("port", port.toString()).put("server_protocol", "http")
            .put("timezone", "UTC").put("timestamp_now", System.currentTimeMillis() / 1000))

    private fun vodInfo(id: String?): JSONObject {
        val vod = objects("vod").firstOrNull { it.optString("stream_id") == id }
            ?: return JSONObject().put("info", JSONArray()).put("movie_data", JSONArray())
        // movie_image and backdrop_path are always empty here. The other info fields copy the data
        // file, with empty strings where it has none.
        val info = JSONObject().put("name", vod.getString("name")).put("plot", vod.optString("plot")).put("genre", vod.optString("genre"))
            .put("rating", vod.optString("rating")).put("releasedate", vod.optString("releasedate")).put("duration", vod.optString("duration"))
            .put("youtube_trailer", vod.optString("youtube_trailer")).put("movie_image", "").put("backdrop_path", JSONArray())
        val movie = JSONObject().put("stream_id", vod.getInt("stream_id")).put("name", vod.getString("name"))
            .put("container_extension", vod.optString("container_extension")).put("category_id", vod.optString("category_id"))
        return JSONObject().put("info", info).put("movie_data", movie)
    }

    private fun seriesInfo(id: String?): JSONObject {
        val series = objects("series").firstOrNull { it.optString("series_id") == id }
            ?: return JSONObject().put("seasons", JSONArray()).put("info", JSONArray()).put("episodes", JSONArray())
        val seasons = series.getJSONObject("seasons")
        val episodes = JSONObject()
        for (season in seasons.keys()) {
            val list = JSONArray()
            each(seasons.getJSONArray(season)) { ep ->
                list.put(JSONObject().put("id", ep.getInt("id").toString()).put("episode_num", ep.getInt("episode_num"))
                    .put("title", ep.getString("title")).put("container_extension", ep.optString("container_extension"))
                    .put("season", season.toInt())
                    .put("info", JSONObject().put("duration", ep.optString("duration")).put("plot", "").put("movie_image", "")))
            }
            episodes.put(season, list)
        }
        // Series info likewise has no cover, backdrop or trailer, and each episode's plot and
        // image are empty strings.
        val info = JSONObject().put("name", series.getString("name")).put("plot", series.optString("plot"))
            .put("genre", series.optString("genre")).put("releaseDate", series.optString("releaseDate"))
            .put("rating", series.optString("rating")).put("cover", "").put("backdrop_path", JSONArray()).put("youtube_trailer", "")
        return JSONObject().put("seasons", JSONArray(seasons.keys().asSequence().map { JSONObject().put("season_number", it.toInt()) }.toList()))
            .put("info", info).put("episodes", episodes)
    }

    /** The programmes of a channel that have not ended, oldest first, titles in base64. */
    private fun shortEpg(streamId: String?, limit: Int): JSONObject {
        val channel = objects("live").firstOrNull { it.optString("stream_id") == streamId }
        val epgId = channel?.optString("epg_channel_id").orEmpty()
        val now = System.currentTimeMillis()
        val format = dateFormat("yyyy-MM-dd HH:mm:ss")
        val listings = JSONArray()
        programmes(epgId).filter { it.second > now }.take(limit).forEachIndexed { i, (start, stop, p) ->
            listings.put(JSONObject().put("id", "$streamId$i").put("epg_id", epgId).put("channel_id", epgId)
                .put("title", b64(p.getString("title"))).put("description", b64(p.optString("description")))
                .put("start", format.format(start)).put("end", format.format(stop))
                .put("start_timestamp", (start / 1000).toString()).put("stop_timestamp", (stop / 1000).toString()))
        }
        return JSONObject().put("epg_listings", listings)
    }

    private fun programmes(epgId: String): List<Triple<Long, Long, JSONObject>> {
        val list = data.getJSONObject("guide").optJSONArray(epgId) ?: return emptyList()
        return (0 until list.length()).map { list.getJSONObject(it) }.map { p ->
            val start = anchorMs + p.getInt("start") * 60_000L
            Triple(start, start + p.getInt("minutes") * 60_000L, p)
        }.sortedBy { it.first }
    }

    /** An m3u_plus playlist of every channel, movie and episode, with URLs on the host that was asked. */
    private fun playlist(exchange: HttpExchange, output: String?): String {
        val host = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
        val liveExt = if (output == "m3u8" || output == "hls") "m3u8" else "ts"
        val groups = HashMap<String, String>()
        for (key in listOf("live_categories", "vod_categories", "series_categories")) {
            each(data.getJSONArray(key)) { groups[key.substringBefore('_') + it.getString("category_id")] = it.getString("category_name") }
        }
        val out = StringBuilder("#EXTM3U\n")
        fun entry(tvgId: String, name: String, group: String, url: String) {
            // Every entry's tvg-logo is empty, even for channels whose logo the API serves.
            out.append("#EXTINF:-1 tvg-id=\"$tvgId\" tvg-name=\"$name\" tvg-logo=\"\" group-title=\"$group\",$name\n$url\n")
        }
        for (c in objects("live")) {
            entry(c.optString("epg_channel_id"), c.getString("name"), groups["live" + c.optString("category_id")].orEmpty(),
                "$host/live/$user/$pass/${c.getInt("stream_id")}.$liveExt")
        }
        for (v in objects("vod")) {
            entry("", v.getString("name"), groups["vod" + v.optString("category_id")].orEmpty(),
                "$host/movie/$user/$pass/${v.getInt("stream_id")}.${v.optString("container_extension")}")
        }
        for (s in objects("series")) {
            val seasons = s.getJSONObject("seasons")
            for (season in seasons.keys()) each(seasons.getJSONArray(season)) { ep ->
                val name = "%s S%02d E%02d".format(s.getString("name"), season.toInt(), ep.getInt("episode_num"))
                entry("", name, groups["series" + s.optString("category_id")].orEmpty(),
                    "$host/series/$user/$pass/${ep.getInt("id")}.${ep.optString("container_extension")}")
            }
        }
        return out.toString()
    }

    private fun xmltv(): String {
        val format = dateFormat("yyyyMMddHHmmss Z")
        val out = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n")
        for (c in objects("live").filter { it.optString("epg_channel_id").isNotEmpty() }) {
            val epgId = c.getString("epg_channel_id")
            out.append("<channel id=\"${xml(epgId)}\"><display-name>${xml(c.getString("name"))}</display-name></channel>\n")
            for ((start, stop, p) in programmes(epgId)) {
                out.append("<programme start=\"${format.format(start)}\" stop=\"${format.format(stop)}\" channel=\"${xml(epgId)}\">")
                    .append("<title>${xml(p.getString("title"))}</title><desc>${xml(p.optString("description"))}</desc></programme>\n")
            }
        }
        return out.append("</tv>\n").toString()
    }

    /**
     * `/{live|movie|series}/{user}/{pass}/{id}.{ext}`: a live channel's .ts streams on until the
     * client leaves; `{id}_{n}.ts` is segment n of its .m3u8; VOD files are laid out as their
     * container and item declare (an MP4 header, a Matroska file without a Cues index).
     */
    private fun stream(exchange: HttpExchange, path: String) {
        val parts = path.trim('/').split('/')
        if (parts.size != 4 || parts[0] !in listOf("live", "movie", "series")) return send(exchange, 404, "text/plain", ByteArray(0))
        if (parts[1] != user || parts[2] != pass) return refuse(exchange)
        val id = parts[3].substringBefore('.').substringBefore('_')
        val ext = parts[3].substringAfterLast('.', "")
        val items = when (parts[0]) {
            "live" -> objects("live").map { it.optString("stream_id") to it }
            "movie" -> objects("vod").map { it.optString("stream_id") to it }
            else -> objects("series").flatMap { s ->
                val seasons = s.getJSONObject("seasons")
                seasons.keys().asSequence().flatMap { k -> objects(seasons.getJSONArray(k)).map { it.optString("id") to it } }.toList()
            }
        }.toMap()
        val known = items.keys
        if (id !in known) return send(exchange, 404, "text/plain", ByteArray(0))
        when (ext) {
            "m3u8" -> {
                val sequence = (System.currentTimeMillis() - anchorMs) / 6000
                val body = buildString {
                    append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:6\n#EXT-X-MEDIA-SEQUENCE:$sequence\n")
                    for (n in sequence until sequence + 3) append("#EXTINF:6.0,\n${id}_$n.ts\n")
                }
                send(exchange, 200, "application/vnd.apple.mpegurl", body.toByteArray())
            }
            "mp4" -> sendFile(exchange, "video/mp4", byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + ByteArray(12) + moov(items.getValue(id).optString("duration")))
            "mkv" -> items.getValue(id).let { sendFile(exchange, "video/x-matroska", matroska(millis(it.optString("duration")), it.optJSONArray("tracks") ?: JSONArray())) }
            else -> when {
                parts[3].contains('_') -> {
                    // Segment n of the live playlist: its 6 s of the channel's clock.
                    val n = parts[3].substringAfter('_').substringBefore('.').toLongOrNull() ?: 0L
                    sendFile(exchange, "video/mp2t", packets(n * 6000, 6000))
                }
                parts[0] == "live" -> live(exchange, path)
                else -> sendFile(exchange, "video/mp2t", packets(0, 20))
            }
        }
    }

    /**
     * A live channel: the last 3 s of its clock at once, then its packets as their time comes, with
     * no length (chunked), until the client closes the connection or the panel stops. While its path
     * is set to fail, it stalls (sends nothing); once cleared, what is due flows at once.
     */
    private fun live(exchange: HttpExchange, path: String) {
        exchange.responseHeaders.add("Content-Type", "video/mp2t")
        exchange.sendResponseHeaders(200, 0)
        var sentMs = System.currentTimeMillis() - anchorMs - 3000
        try {
            exchange.responseBody.use { out ->
                while (!stopped) {
                    val nowMs = System.currentTimeMillis() - anchorMs
                    if (nowMs > sentMs && failing.keys.none { path.startsWith(it) }) {
                        out.write(packets(sentMs, nowMs - sentMs))
                        out.flush()
                        sentMs = nowMs
                    }
                    Thread.sleep(100)
                }
            }
        } catch (_: java.io.IOException) {
            // The client left.
        } finally {
            exchange.close()
        }
    }

    /** MPEG-TS packets for [lengthMs] of the channel from [fromMs]: one each 5 ms, each with its PCR. */
    private fun packets(fromMs: Long, lengthMs: Long): ByteArray {
        // Apart from the header bytes set below, each 188-byte packet stays zero. The stream
        // therefore has timing but no picture or sound, unlike a real channel.
        val count = (lengthMs / 5).toInt()
        val out = ByteArray(188 * count)
        for (k in 0 until count) {
            val at = k * 188
            val pcr = (fromMs + k * 5L) * 90
            out[at] = 0x47
            out[at + 1] = 0x01
            out[at + 3] = (0x30 or (((fromMs / 5 + k) % 16).toInt())).toByte()
            out[at + 4] = 7
            out[at + 5] = 0x10
            out[at + 6] = (pcr shr 25).toByte()
            out[at + 7] = (pcr shr 17).toByte()
            out[at + 8] = (pcr shr 9).toByte()
            out[at + 9] = (pcr shr 1).toByte()
            out[at + 10] = ((pcr and 1) shl 7 or 0x7E).toByte()
        }
        return out
    }

    /**
     * A Matroska file of [ms]: the EBML header, then a Segment with its Info (1 ms timecode scale,
     * the duration), its Tracks (an entry for each of the item's [tracks]: number, type, codec ID,
     * language, name, picture size or channels) and a Cluster every 10 s (its timecode and a 2 KiB
     * block), and no Cues index.
     */
    private fun matroska(ms: Long, tracks: JSONArray): ByteArray {
        fun element(id: Long, body: ByteArray): ByteArray {
            val idBytes = java.math.BigInteger.valueOf(id).toByteArray().dropWhile { it == 0.toByte() }.toByteArray()
            val size = if (body.size < 127) byteArrayOf((0x80 or body.size).toByte())
            else java.nio.ByteBuffer.allocate(8).putLong(body.size.toLong() or (1L shl 56)).array()
            return idBytes + size + body
        }
        val header = element(0x1A45DFA3, element(0x4282, "matroska".toByteArray()))
        val info = element(0x1549A966, element(0x2AD7B1, byteArrayOf(0x0F, 0x42, 0x40)) +
            element(0x4489, java.nio.ByteBuffer.allocate(8).putDouble(ms.toDouble()).array()))
        fun uint(id: Long, value: Int) = element(id, java.nio.ByteBuffer.allocate(4).putInt(value).array().dropWhile { it == 0.toByte() }.toByteArray().let { if (it.isEmpty()) byteArrayOf(0) else it })
        val entries = java.io.ByteArrayOutputStream()
        objects(tracks).forEachIndexed { i, t ->
            val type = when (t.getString("type")) { "video" -> 1; "audio" -> 2; else -> 0x11 }
            var body = uint(0xD7, i + 1) + uint(0x73C5, i + 1) + uint(0x83, type) + element(0x86, t.getString("codec").toByteArray()) +
                element(0x22B59C, t.optString("language", "und").toByteArray())
            if (t.has("name")) body += element(0x536E, t.getString("name").toByteArray())
            if (type == 1) body += element(0xE0, uint(0xB0, t.optInt("width")) + uint(0xBA, t.optInt("height")))
            if (type == 2) body += element(0xE1, uint(0x9F, t.optInt("channels", 2)))
            entries.write(element(0xAE, body))
        }
        val trackList = if (tracks.length() > 0) element(0x1654AE6B, entries.toByteArray()) else ByteArray(0)
        val clusters = java.io.ByteArrayOutputStream()
        for (t in 0 until ms step 10_000) {
            // Each Cluster's block is 2048 zero bytes. A player finds the layout and timecodes of
            // a real file, but no frame it can decode.
            clusters.write(element(0x1F43B675, element(0xE7, java.nio.ByteBuffer.allocate(4).putInt(t.toInt()).array()) + element(0xA3, ByteArray(2048))))
        }
        return header + element(0x18538067, info + trackList + clusters.toByteArray())
    }

    /** A 16×16 logo in a colour the channel's name gives. */
    private fun logo(exchange: HttpExchange, id: String) {
        val channel = objects("live").firstOrNull { it.optString("stream_id") == id } ?: return send(exchange, 404, "text/plain", ByteArray(0))
        val image = java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, channel.getString("name").hashCode() and 0xFFFFFF)
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        send(exchange, 200, "image/png", png)
    }

    /** A file body, or from the first byte a `Range: bytes=N-` asks for (206). */
    private fun sendFile(exchange: HttpExchange, type: String, body: ByteArray) {
        // Only the start of a Range header is read, so `bytes=N-M` still sends from N to the end.
        // A suffix range such as `bytes=-500` parses as no start and gets the whole file with 200.
        // HTTP servers normally honour both the end and the suffix forms.
        val from = exchange.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull()
        if (from == null || from == 0) return send(exchange, 200, type, body)
        if (from >= body.size) return send(exchange, 416, "text/plain", ByteArray(0))
        exchange.responseHeaders.add("Content-Range", "bytes $from-${body.size - 1}/${body.size}")
        send(exchange, 206, type, body.copyOfRange(from, body.size))
    }

    private fun millis(duration: String) = duration.split(':').fold(0L) { total, part -> total * 60 + (part.toLongOrNull() ?: 0L) } * 1000

    /** An MP4 movie box whose header (mvhd) gives the item's duration ("HH:MM:SS"), in milliseconds. */
    private fun moov(duration: String): ByteArray {
        val ms = millis(duration)
        // Only ftyp and this moov are sent, and the mvhd's fields after the duration stay zero.
        // With no trak or mdat box, the file gives a length but no media.
        val mvhd = java.nio.ByteBuffer.allocate(108).putInt(108).put("mvhd".toByteArray()).putInt(0).putInt(0).putInt(0)
            .putInt(1000).putInt(ms.toInt()).array()
        return java.nio.ByteBuffer.allocate(8 + mvhd.size).putInt(8 + mvhd.size).put("moov".toByteArray()).put(mvhd).array()
    }

    private fun refuse(exchange: HttpExchange) = send(exchange, 401, "text/plain", "Unauthorized".toByteArray())

    private fun objects(key: String): List<JSONObject> = objects(data.getJSONArray(key))

    private fun each(array: JSONArray, block: (JSONObject) -> Unit) {
        for (i in 0 until array.length()) block(array.getJSONObject(i))
    }

    private fun dateFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    private fun xml(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
