// Stand-in for the sports data service the sports engine (com.cyratra.tv.sports.SportsEngine)
// reads: a league's day (scoreboard) and its table, answered from stubserver/sports.json on
// 127.0.0.1, with team logos as small images.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject

/**
 * The sports data service on a free port:
 * - `GET /{sport}/{league}/scoreboard?date=yyyyMMdd`: the league's matches of that day. A match's
 *   `start` in the data file is minutes from the moment the service started, for the day it
 *   started (its matches are that day's even when a start falls across midnight); for another
 *   requested day it moves by whole days. Its state (before, during, after
 *   play), clock, score and winner follow from the current time, the league's periods and the
 *   match's goals (minute of play, side).
 * - `GET /{sport}/{league}/standings`: the table worked out from each team's record (points, goal
 *   difference, rank); 404 for a league without one in the data file.
 * - `GET /logos/{team}.png`: the team's logo.
 * Unknown leagues answer 404.
 */
class SportsData(dataResource: String = "/stubserver/sports.json") : StubServer<SportsData>() {

    private val data = JSONObject(SportsData::class.java.getResource(dataResource)!!.readText())
    private val anchorMs = System.currentTimeMillis() / 60_000 * 60_000
    private val zone = ZoneId.systemDefault()
    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        if (path.startsWith("logos/")) return send(exchange, 200, "image/png", logo(path.removePrefix("logos/").substringBefore('.')))
        val leaguePath = path.substringBeforeLast('/')
        val league = data.getJSONObject("leagues").optJSONObject(leaguePath) ?: return send(exchange, 404, "text/plain", ByteArray(0))
        when (path.substringAfterLast('/')) {
            "scoreboard" -> {
                val day = query["date"]?.let { LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE) } ?: LocalDate.now(zone)
                sendJson(exchange, scoreboard(exchange, leaguePath, league, day))
            }
            "standings" -> {
                val table = league.optJSONArray("standings") ?: return send(exchange, 404, "text/plain", ByteArray(0))
                sendJson(exchange, JSONObject().put("rows", standings(exchange, table)))
            }
            else -> send(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun scoreboard(exchange: HttpExchange, leaguePath: String, league: JSONObject, day: LocalDate): JSONObject {
        val anchorDay = java.time.Instant.ofEpochMilli(anchorMs).atZone(zone).toLocalDate()
        val dayShiftMs = java.time.temporal.ChronoUnit.DAYS.between(anchorDay, day) * 86_400_000L
        val periods = league.getJSONArray("periods").let { a -> (0 until a.length()).map { a.getInt(it) } }
        val length = periods.sum()
        val now = System.currentTimeMillis()
        val events = JSONArray()
        for (m in objects(league.getJSONArray("matches"))) {
            val startMs = anchorMs + m.getLong("start") * 60_000 + dayShiftMs
            // Minutes of play so far: none before the start, all of them once it is over.
            val played = ((now - startMs) / 60_000).coerceIn(0, length.toLong()).toInt()
            val state = when {
                now < startMs -> "pre"
                played >= length -> "post"
                else -> "in"
            }
            val goals = m.optJSONArray("goals")?.let { a -> (0 until a.length()).map { a.getJSONArray(it) } }.orEmpty()
                .filter { it.getInt(0) <= played }
            val homeScore = goals.count { it.getString(1) == "home" }
            val awayScore = goals.count { it.getString(1) == "away" }
            val detail = when (state) {
                "pre" -> ""
                "post" -> "Encerrado"
                else -> {
                    var before = 0
                    val period = periods.indexOfFirst { before += it; played < before }.coerceAtLeast(0)
                    "${period + 1}º tempo $played'"
                }
            }
            fun side(key: String, score: Int, other: Int): JSONObject {
                val team = data.getJSONObject("teams").getJSONObject(m.getString(key))
                return JSONObject()
                    .put("name", team.getString("name"))
                    .put("shortName", team.getString("shortName"))
                    .put("abbr", team.getString("abbr"))
                    .put("logo", host(exchange) + "/logos/" + m.getString(key) + ".png")
                    .put("score", if (state == "pre") JSONObject.NULL else score.toString())
                    .put("winner", state == "post" && score > other)
            }
            events.put(
                JSONObject()
                    .put("id", m.getString("id"))
                    .put("start", startMs / 1000)
                    .put("state", state)
                    .put("detail", detail)
                    .put("venue", m.optString("venue"))
                    .put("broadcasts", m.optJSONArray("broadcasts") ?: JSONArray())
                    .put("home", side("home", homeScore, awayScore))
                    .put("away", side("away", awayScore, homeScore)),
            )
        }
        return JSONObject()
            .put("league", JSONObject().put("path", leaguePath).put("name", league.getString("name")).put("logo", host(exchange) + "/logos/" + leaguePath.replace('/', '_') + ".png"))
            .put("events", events)
    }

    /** Three points a win and one a draw; ties broken by goal difference, then goals scored. */
    private fun standings(exchange: HttpExchange, table: JSONArray): JSONArray {
        val teams = data.getJSONObject("teams")
        val rows = objects(table).sortedWith(
            compareByDescending<JSONObject> { it.getInt("wins") * 3 + it.getInt("draws") }
                .thenByDescending { it.getInt("for") - it.getInt("against") }
                .thenByDescending { it.getInt("for") },
        )
        val out = JSONArray()
        rows.forEachIndexed { i, r ->
            out.put(
                JSONObject()
                    .put("rank", i + 1)
                    .put("team", teams.getJSONObject(r.getString("team")).getString("shortName"))
                    .put("logo", host(exchange) + "/logos/" + r.getString("team") + ".png")
                    .put("played", r.getInt("played"))
                    .put("wins", r.getInt("wins"))
                    .put("draws", r.getInt("draws"))
                    .put("losses", r.getInt("losses"))
                    .put("diff", r.getInt("for") - r.getInt("against"))
                    .put("points", r.getInt("wins") * 3 + r.getInt("draws")),
            )
        }
        return out
    }

    /** A 16×16 image in a colour of the name, so that each logo differs. */
    private fun logo(name: String): ByteArray {
        val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
        val rgb = name.hashCode() and 0xFFFFFF
        for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun host(exchange: HttpExchange) = "http://" + (exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port")
}
