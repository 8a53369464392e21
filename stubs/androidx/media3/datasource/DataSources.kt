// Stand-in for media3's data sources (not served here): DataSpec, TransferListener,
// BaseDataSource, HttpDataSource and its exceptions, DefaultHttpDataSource (real HTTP through
// HttpURLConnection) and DefaultDataSource (file:// itself, everything else through the HTTP
// source it is given).
package androidx.media3.datasource

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL

class DataSpec @JvmOverloads constructor(val uri: Uri, val position: Long = 0) {
    fun withUri(uri: Uri) = DataSpec(uri, position)
}

interface TransferListener {
    fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean)
    fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean)
    fun onBytesTransferred(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean, bytesTransferred: Int)
    fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean)
}

/** Keeps the transfer listeners and tells them about the subclass's transfers. */
abstract class BaseDataSource(private val isNetwork: Boolean) : DataSource {
    private val listeners = ArrayList<TransferListener>()
    private var dataSpec: DataSpec? = null

    override fun addTransferListener(transferListener: TransferListener) {
        if (transferListener !in listeners) listeners.add(transferListener)
    }

    protected fun transferInitializing(dataSpec: DataSpec) = listeners.forEach { it.onTransferInitializing(this, dataSpec, isNetwork) }

    protected fun transferStarted(dataSpec: DataSpec) {
        this.dataSpec = dataSpec
        listeners.forEach { it.onTransferStart(this, dataSpec, isNetwork) }
    }

    /**
     * Before transferStarted or after transferEnded, this and transferEnded do nothing here;
     * media3 does not check and passes its listeners a null spec.
     */
    protected fun bytesTransferred(bytesTransferred: Int) {
        val spec = dataSpec ?: return
        listeners.forEach { it.onBytesTransferred(this, spec, isNetwork, bytesTransferred) }
    }

    protected fun transferEnded() {
        val spec = dataSpec ?: return
        dataSpec = null
        listeners.forEach { it.onTransferEnd(this, spec, isNetwork) }
    }
}

interface HttpDataSource : DataSource {
    /** The connection could not be made or broke (wraps the IOException). */
    open class HttpDataSourceException(message: String?, cause: IOException?, val dataSpec: DataSpec) : IOException(message, cause)

    /** The server answered with a status outside 2xx. */
    class InvalidResponseCodeException(val responseCode: Int, responseMessage: String?, dataSpec: DataSpec) :
        HttpDataSourceException("Response code: $responseCode ${responseMessage.orEmpty()}".trim(), null, dataSpec)
}

/** HTTP(S) through HttpURLConnection, with the user agent and timeouts of its factory. */
class DefaultHttpDataSource private constructor(private val factory: Factory) : BaseDataSource(true), HttpDataSource {
    class Factory : DataSource.Factory {
        internal var userAgent: String? = null
        internal var allowCrossProtocolRedirects = false
        internal var connectTimeoutMs = 8_000
        internal var readTimeoutMs = 8_000

        fun setUserAgent(userAgent: String?) = apply { this.userAgent = userAgent }
        fun setAllowCrossProtocolRedirects(allowCrossProtocolRedirects: Boolean) = apply { this.allowCrossProtocolRedirects = allowCrossProtocolRedirects }
        fun setConnectTimeoutMs(connectTimeoutMs: Int) = apply { this.connectTimeoutMs = connectTimeoutMs }
        fun setReadTimeoutMs(readTimeoutMs: Int) = apply { this.readTimeoutMs = readTimeoutMs }
        override fun createDataSource(): DataSource = DefaultHttpDataSource(this)
    }

    private var connection: HttpURLConnection? = null
    private var stream: InputStream? = null
    private var uri: Uri? = null
    private var headers: Map<String, List<String>> = emptyMap()

    override fun open(dataSpec: DataSpec): Long {
        uri = dataSpec.uri
        transferInitializing(dataSpec)
        val conn = try {
            connect(dataSpec)
        } catch (e: HttpDataSource.HttpDataSourceException) {
            throw e
        } catch (e: IOException) {
            throw HttpDataSource.HttpDataSourceException(e.message, e, dataSpec)
        }
        connection = conn
        headers = conn.headerFields.filterKeys { key: String? -> key != null }
        val code = conn.responseCode
        if (code !in 200..299) {
            val message = conn.responseMessage
            close()
            throw HttpDataSource.InvalidResponseCodeException(code, message, dataSpec)
        }
        // A server that ignores Range and answers 200 is read from byte 0 here, and the whole
        // body's length is returned; media3 skips the first position bytes in that case.
        stream = conn.inputStream
        transferStarted(dataSpec)
        return conn.contentLengthLong.takeIf { it >= 0 } ?: C.LENGTH_UNSET.toLong()
    }

    /** Follows up to 20 redirects itself, across http/https only when the factory allows it. */
    private fun connect(dataSpec: DataSpec): HttpURLConnection {
        var url = URL(dataSpec.uri.toString())
        repeat(21) {
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = factory.connectTimeoutMs
            conn.readTimeout = factory.readTimeoutMs
            conn.instanceFollowRedirects = false
            factory.userAgent?.let { conn.setRequestProperty("User-Agent", it) }
            if (dataSpec.position > 0) conn.setRequestProperty("Range", "bytes=${dataSpec.position}-")
            val code = conn.responseCode
            val location = conn.getHeaderField("Location")
            // A 3xx without Location goes back to open and fails there as a bad status; media3
            // throws a null-location redirect error instead.
            if (code !in 300..308 || code == 304 || location == null) return conn
            conn.disconnect()
            val next = URL(url, location)
            if (next.protocol != url.protocol && !factory.allowCrossProtocolRedirects) {
                throw HttpDataSource.HttpDataSourceException("Disallowed cross-protocol redirect", null, dataSpec)
            }
            url = next
        }
        throw HttpDataSource.HttpDataSourceException("Too many redirects", null, dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        val n = (stream ?: return C.RESULT_END_OF_INPUT).read(buffer, offset, length)
        if (n < 0) return C.RESULT_END_OF_INPUT
        bytesTransferred(n)
        return n
    }

    override fun getUri(): Uri? = uri
    override fun getResponseHeaders(): Map<String, List<String>> = headers

    override fun close() {
        runCatching { stream?.close() }
        stream = null
        connection?.disconnect()
        connection = null
        transferEnded()
    }
}

/** Reads file:// (and scheme-less paths) itself and hands every other URI to [baseDataSource]. */
class DefaultDataSource private constructor(private val baseDataSource: DataSource) : DataSource {
    /**
     * The context is ignored, so asset, content and resource URIs go to the base source here;
     * media3 reads those itself.
     */
    class Factory(context: Context, private val baseDataSourceFactory: DataSource.Factory) : DataSource.Factory {
        override fun createDataSource(): DataSource = DefaultDataSource(baseDataSourceFactory.createDataSource())
    }

    private var file: RandomAccessFile? = null
    private var current: DataSource? = null
    private var uri: Uri? = null

    /**
     * Only the base source gets the listener, so file reads report no transfers here, unlike
     * media3.
     */
    override fun addTransferListener(transferListener: TransferListener) = baseDataSource.addTransferListener(transferListener)

    override fun open(dataSpec: DataSpec): Long {
        val scheme = dataSpec.uri.scheme
        if (scheme != null && scheme != "file") {
            current = baseDataSource
            return baseDataSource.open(dataSpec)
        }
        uri = dataSpec.uri
        val f = RandomAccessFile(dataSpec.uri.path ?: throw IOException("No path: ${dataSpec.uri}"), "r")
        f.seek(dataSpec.position)
        file = f
        // A position past the end gives a negative length here, where media3's file source throws.
        return f.length() - dataSpec.position
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        current?.let { return it.read(buffer, offset, length) }
        val n = (file ?: return C.RESULT_END_OF_INPUT).read(buffer, offset, length)
        return if (n < 0) C.RESULT_END_OF_INPUT else n
    }

    override fun getUri(): Uri? = current?.uri ?: uri
    override fun getResponseHeaders(): Map<String, List<String>> = current?.responseHeaders ?: emptyMap()

    override fun close() {
        val c = current
        current = null
        runCatching { file?.close() }
        file = null
        uri = null
        c?.close()
    }
}
