package com.cyratra.tv.data

import android.util.JsonReader
import android.util.JsonToken
import androidx.media3.ui.compose.f_2
import java.io.IOException
import java.io.InputStream
import okhttp3.Request
import okhttp3.Response

/** Thrown for a response outside 2xx; [code] is the HTTP status. */
class HttpStatusException(val code: Int) : IOException("HTTP $code")

/** GET requests on the shared client whose body is read whole, as text. */
object NetworkClientsKt {

    fun request(url: String): Request =
        Request.Builder().url(url).header("User-Agent", AstraHttpPool.userAgent).build()

    /** The body of a 2xx response; anything else throws [HttpStatusException]. */
    fun checkedBody(response: Response) =
        if (response.isSuccessful) response.body ?: throw IOException("empty body") else throw HttpStatusException(response.code)

    suspend fun <T> getText(url: String, block: (String) -> T): T =
        AstraHttpPool.client.executeCancellable(request(url), f_2(block as (Any?) -> Any?, 3) as (Response) -> T)

    fun <T> handleResponse(block: (String) -> T, response: Response): T = block(checkedBody(response).string())
}

/** GET requests whose body is a JSON array, read one element at a time. */
object HttpJsonArrayClient {

    suspend fun <T> getArray(url: String, block: (JsonReader) -> T?): List<T> =
        AstraHttpPool.client.executeCancellable(NetworkClientsKt.request(url), f_2(block as (Any?) -> Any?, 1) as (Response) -> List<T>)

    /** [block] reads one element; null results are dropped. A body that is not an array gives no elements. */
    fun <T> handleResponse(block: (JsonReader) -> T?, response: Response): List<T> {
        val reader = JsonReader(NetworkClientsKt.checkedBody(response).charStream())
        val items = ArrayList<T>()
        if (reader.peek() != JsonToken.BEGIN_ARRAY) return items
        reader.beginArray()
        while (reader.hasNext()) block(reader)?.let { items.add(it) }
        reader.endArray()
        return items
    }
}

/** GET requests whose body is handed on as a stream (playlists and guides). */
object HttpStreamClient {

    suspend fun <T> getStream(url: String, block: (InputStream) -> T): T =
        AstraHttpPool.client.executeCancellable(NetworkClientsKt.request(url), f_2(block as (Any?) -> Any?, 2) as (Response) -> T)

    fun <T> handleResponse(block: (InputStream) -> T, response: Response): T =
        block(NetworkClientsKt.checkedBody(response).byteStream())
}
