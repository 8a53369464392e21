// Stand-in for Coil 3's OkHttp network fetcher: a factory that keeps the call factory it is given.
package coil3.network.okhttp

import coil3.Uri
import coil3.fetch.Fetcher
import okhttp3.Call

object OkHttpNetworkFetcher {
    class Factory(val callFactory: () -> Call.Factory) : Fetcher.Factory<Uri> {
        override fun create(data: Uri): Fetcher? = null
    }

    fun factory(callFactory: () -> Call.Factory): Fetcher.Factory<Uri> = Factory(callFactory)
}
