// Stand-in for the update panel that AppUpdateManager posts its check to
// (POST <panel>/api/v1/update_check.php), answered from stubserver/update.json on 127.0.0.1; it
// also serves each release's download. It answers in the form the manager reads: the keys it
// spells, the blank success key included as it is.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import org.json.JSONObject

/**
 * The panel on a free port. A check names its platform and installed version_code; the answer
 * is the newest published release of that platform (update_available when it is newer than the
 * installed one, mandatory also when the installed one is below its minimum_supported_code), or
 * error no_release when the platform has none, invalid_request when the body is not a check.
 * [publishedUpTo] leaves releases above that version_code unpublished. `/downloads/<code>.apk`
 * serves a release's file, whose size and SHA-256 the answer gives.
 */
class UpdatePanel(dataResource: String = "/stubserver/update.json", var publishedUpTo: Int = Int.MAX_VALUE) : StubServer<UpdatePanel>() {

    private val releases = objects(JSONObject(UpdatePanel::class.java.getResource(dataResource)!!.readText()).getJSONArray("releases"))

    /** The checks received, as posted. */
    val checks = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        when {
            path == "/api/v1/update_check.php" && exchange.requestMethod == "POST" -> {
                val body = runCatching { JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }.getOrNull()
                if (body == null || !body.has("platform") || !body.has("version_code")) {
                    return sendJson(exchange, JSONObject().put("", false).put("error", "invalid_request"), 400)
                }
                checks += body
                val installed = body.optInt("version_code")
                val latest = published().filter { it.getString("platform") == body.getString("platform") }
                    .maxByOrNull { it.getInt("version_code") }
                    ?: return sendJson(exchange, JSONObject().put("", false).put("error", "no_release"))
                val code = latest.getInt("version_code")
                val file = apk(latest)
                sendJson(exchange, JSONObject()
                    .put("", true)
                    .put("update_available", code > installed)
                    .put("latest_version_code", code)
                    .put("latest_version", latest.getString("version"))
                    .put("minimum_supported_code", latest.getInt("minimum_supported_code"))
                    .put("mandatory", code > installed && (latest.optBoolean("mandatory") || installed < latest.getInt("minimum_supported_code")))
                    .put("release_notes", latest.optString("release_notes"))
                    .put("file_size", file.size)
                    .put("sha256", sha256(file))
                    .put("download_url", "$baseUrl/downloads/$code.apk"))
            }
            path.startsWith("/downloads/") && path.endsWith(".apk") -> {
                val code = path.removePrefix("/downloads/").removeSuffix(".apk").toIntOrNull()
                val release = published().firstOrNull { it.getInt("version_code") == code }
                    ?: return send(exchange, 404, "text/plain", ByteArray(0))
                send(exchange, 200, "application/vnd.android.package-archive", apk(release))
            }
            else -> send(exchange, 404, "text/plain", ByteArray(0))
        }
    }

    private fun published() = releases.filter { it.getInt("version_code") <= publishedUpTo }

    /** A release's file: a zip's local-header magic, then its platform, version and notes. */
    private fun apk(release: JSONObject): ByteArray =
        byteArrayOf(0x50, 0x4B, 0x03, 0x04) + (release.getString("platform") + "\n" + release.getString("version") + "\n" +
            release.optString("release_notes")).toByteArray()

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
