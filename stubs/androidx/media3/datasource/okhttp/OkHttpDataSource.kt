// Stand-in for media3's OkHttp data source (not served here): real HTTP through the OkHttp call
// factory it is given (which follows redirects as that client is set up), with the given user agent.
package androidx.media3.datasource.okhttp

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.io.InputStream

class OkHttpDataSource private constructor(private val callFactory: Call.Factory, private val userAgent: String?) :
    BaseDataSource(true), HttpDataSource {

    class Factory(private val callFactory: Call.Factory) : DataSource.Factory {
        private var userAgent: String? = null
        fun setUserAgent(userAgent: String?) = apply { this.userAgent = userAgent }
        override fun createDataSource(): DataSource = OkHttpDataSource(callFactory, userAgent)
    }

    private var response: Response? = null
    private var stream: InputStream? = null
    private var uri: Uri? = null

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        // A malformed URL throws OkHttp's IllegalArgumentException here; media3 reports it as an
        // HttpDataSourceException.
        val request = Request.Builder().url(dataSpec.uri.toString()).apply {
            userAgent?.let { header("User-Agent", it) }
            if (dataSpec.position > 0) header("Range", "bytes=${dataSpec.position}-")
        }.build()
        val r = try {
            callFactory.newCall(request).execute()
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(e.message, e, dataSpec)
        }
        response = r
        if (!r.isSuccessful) {
            close()
            throw HttpDataSource.InvalidResponseCodeException(r.code, r.message, dataSpec)
        }
        // A 200 answer to a ranged request is read from byte 0 here; media3 skips to the position.
        stream = r.body?.byteStream()
        transferStarted(dataSpec)
        return r.body?.contentLength()?.takeIf { it >= 0 } ?: C.LENGTH_UNSET.toLong()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        val n = (stream ?: return C.RESULT_END_OF_INPUT).read(buffer, offset, length)
        if (n < 0) return C.RESULT_END_OF_INPUT
        bytesTransferred(n)
        return n
    }

    override fun getUri(): Uri? = uri
    override fun getResponseHeaders(): Map<String, List<String>> = response?.headers?.toMultimap() ?: emptyMap()

    override fun close() {
        stream = null
        response?.close()
        response = null
        transferEnded()
    }
}
