// Stand-in for Coil 3's OkHttp network fetcher: http(s) images through the call factory it is
// given.
package coil3.network.okhttp

import coil3.Uri
import coil3.fetch.Fetcher
import java.io.IOException
import okhttp3.Call
import okhttp3.Request

object OkHttpNetworkFetcher {
    class Factory(val callFactory: () -> Call.Factory) : Fetcher.Factory<Uri> {
        override fun create(data: Uri): Fetcher? {
            if (!data.value.startsWith("http://") && !data.value.startsWith("https://")) return null
            return object : Fetcher {
                /**
                 * Each fetch is a plain call; Coil's network fetcher also applies its cache
                 * strategy.
                 */
                override fun fetch(): ByteArray = callFactory().newCall(Request.Builder().url(data.value).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                    response.body?.bytes() ?: throw IOException("No body")
                }
            }
        }
    }

    fun factory(callFactory: () -> Call.Factory): Fetcher.Factory<Uri> = Factory(callFactory)
}
