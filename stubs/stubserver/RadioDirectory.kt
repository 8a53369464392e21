// Stand-in for the internet-radio directory that RadioBrowserClient asks (its mirrors'
// /json/stations/search, /json/stations/byuuid and /json/url/<uuid>), answered from
// stubserver/radio.json on 127.0.0.1; it also serves each station's stream, a few seconds of MP3.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * The directory on a free port. Searches filter the stations by the parameters the client sends
 * (name, countrycode, tag, hidebroken), sort them (order, reverse) and page them (offset, limit);
 * `/json/url/<uuid>` counts a click, which the clickcount order then reflects. A station's
 * `url_resolved` is `/stream/<uuid>.mp3` on this server.
 */
class RadioDirectory(dataResource: String = "/stubserver/radio.json") : StubServer<RadioDirectory>() {

    private val stations = objects(JSONObject(RadioDirectory::class.java.getResource(dataResource)!!.readText()).getJSONArray("stations"))
    private val clicks = ConcurrentHashMap<String, Int>()

    /** Clicks counted for [uuid] since the start. */
    fun clicks(uuid: String): Int = clicks[uuid] ?: 0

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        when {
            path == "/json/stations/search" -> sendJson(exchange, JSONArray(search(query).map(::station)))
            path == "/json/stations/byuuid" -> {
                val uuids = query["uuids"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
                sendJson(exchange, JSONArray(stations.filter { it.getString("stationuuid") in uuids }.map(::station)))
            }
            path.startsWith("/json/url/") -> {
                val uuid = path.removePrefix("/json/url/")
                val found = stations.firstOrNull { it.getString("stationuuid") == uuid }
                    ?: return sendJson(exchange, JSONObject().put("ok", false).put("message", "did not find station with matching id"))
                clicks.merge(uuid, 1, Int::plus)
                sendJson(exchange, JSONObject().put("ok", true).put("message", "retrieved station url")
                    .put("stationuuid", uuid).put("name", found.getString("name")).put("url", streamUrl(uuid)))
            }
            path.startsWith("/stream/") && path.endsWith(".mp3") -> {
                val uuid = path.removePrefix("/stream/").removeSuffix(".mp3")
                if (stations.none { it.getString("stationuuid") == uuid }) return send(exchange, 404, "text/plain", ByteArray(0))
                send(exchange, 200, "audio/mpeg", silentMp3(3))
            }
            else -> send(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun search(query: Map<String, String>): List<JSONObject> {
        val name = query["name"]?.lowercase()
        val country = query["countrycode"]
        val tag = query["tag"]?.lowercase()
        var found = stations.filter { s ->
            (name == null || name in s.getString("name").lowercase()) &&
                (country == null || s.optString("countrycode").equals(country, ignoreCase = true)) &&
                (tag == null || tags(s).any { tag in it }) &&
                (query["hidebroken"] != "true" || s.optInt("lastcheckok", 1) == 1)
        }
        found = when (query["order"]) {
            "clickcount" -> found.sortedBy(::clickCount)
            "votes" -> found.sortedBy { it.optInt("votes") }
            "name" -> found.sortedBy { it.getString("name").lowercase() }
            else -> found
        }
        if (query["reverse"] == "true") found = found.reversed()
        val offset = query["offset"]?.toIntOrNull() ?: 0
        val limit = query["limit"]?.toIntOrNull() ?: 100_000
        return found.drop(offset).take(limit)
    }

    private fun tags(s: JSONObject) = s.optString("tags").lowercase().split(',').map { it.trim() }

    private fun clickCount(s: JSONObject) = s.optInt("clickcount") + clicks(s.getString("stationuuid"))

    /** A station in the directory's form, with its stream on this server and its current click count. */
    private fun station(s: JSONObject): JSONObject {
        val uuid = s.getString("stationuuid")
        return JSONObject(s.toString()).put("url", streamUrl(uuid)).put("url_resolved", streamUrl(uuid))
            .put("clickcount", clickCount(s)).put("lastcheckok", s.optInt("lastcheckok", 1)).put("hls", 0)
    }

    private fun streamUrl(uuid: String) = "$baseUrl/stream/$uuid.mp3"

    /** [seconds] of silent MPEG-1 Layer III at 128 kbit/s, 44.1 kHz: 417-byte frames, 38.28 a second. */
    private fun silentMp3(seconds: Int): ByteArray {
        val frames = seconds * 44_100 / 1152
        val body = ByteArray(frames * 417)
        for (i in 0 until frames) {
            body[i * 417] = 0xFF.toByte()
            body[i * 417 + 1] = 0xFB.toByte()
            body[i * 417 + 2] = 0x90.toByte()
            body[i * 417 + 3] = 0xC4.toByte()
        }
        return body
    }
}
