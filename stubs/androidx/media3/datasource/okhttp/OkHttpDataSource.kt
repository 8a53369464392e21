// Stand-in for media3's OkHttp data source (androidx.media3.datasource.okhttp.OkHttpDataSource):
// only the factory that AstraHttpPool builds. Replaced by the full media3 stand-in at merge.
package androidx.media3.datasource.okhttp

import okhttp3.OkHttpClient

class OkHttpDataSource {
    class Factory(client: OkHttpClient) {
        fun setUserAgent(ua: String?): Factory = this
    }
}
