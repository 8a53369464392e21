// The stand-in servers' shared part (IptvPanel, RadioDirectory, SportsData, UpdatePanel): an HTTP
// server on 127.0.0.1 with a free port, each exchange on a thread of its own, and the helpers
// their answers use. No library stands behind it.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/** A server of type [S] on a free port; an exception while it answers is a 500 with its message. */
abstract class StubServer<S : StubServer<S>> {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Live streams hold their exchange open, so each exchange gets a thread of its own.
        val name = this@StubServer.javaClass.simpleName
        executor = Executors.newCachedThreadPool { r -> Thread(r, name).apply { isDaemon = true } }
    }
    @Volatile protected var stopped = false

    val port: Int get() = server.address.port
    /** The server's address, e.g. http://127.0.0.1:40123. */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                send(exchange, 500, "text/plain", (e.message ?: "error").toByteArray())
            }
        }
    }

    protected abstract fun handle(exchange: HttpExchange)

    @Suppress("UNCHECKED_CAST")
    fun start(): S = apply { server.start() } as S

    fun stop() {
        stopped = true
        server.stop(0)
    }

    protected fun sendJson(exchange: HttpExchange, body: Any, status: Int = 200) =
        send(exchange, status, "application/json", body.toString().toByteArray())

    protected fun send(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    protected fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The objects of [array], each a copy of its own. */
    protected fun objects(array: JSONArray): List<JSONObject> = (0 until array.length()).map { JSONObject(array.getJSONObject(it).toString()) }
}
