/*
 * Provides shared OkHttp clients that all use one connection pool of up to 32 idle connections,
 * each kept for 5 minutes. The general client and the streaming client are built lazily on first
 * access. Both use HTTP/1.1 only and follow redirects. clientFor derives timeout-specific copies
 * of the general client and caches one per timeout pair. The media data source factory is built on
 * the streaming client.
 */
package com.cyratra.tv.data

import androidx.media3.datasource.okhttp.OkHttpDataSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol

/**
 * Shared OkHttp clients backed by a single connection pool.
 */
object AstraHttpPool {

    val userAgent: String = "Astra4K/1.8.8 AndroidTV"

    private val connectionPool = ConnectionPool(32, 5, TimeUnit.MINUTES)

    /**
     * Entries are never removed, so each distinct timeout pair builds exactly one client.
     */
    private val timeoutClients = ConcurrentHashMap<Long, OkHttpClient>()

    val client: OkHttpClient by lazy { buildClient() }

    /**
     * Client used for media data sources.
     */
    val streamingClient: OkHttpClient by lazy { buildStreamingClient() }

    /**
     * The 48-total and 6-per-host limits apply only to calls queued with enqueue; execute calls
     * are not limited by the dispatcher.
     */
    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectionPool(connectionPool)
            .dispatcher(
                Dispatcher().apply {
                    maxRequests = 48
                    maxRequestsPerHost = 6
                },
            )
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }

    /**
     * Uses the default dispatcher and a 20-second read timeout, but shares the connection pool
     * with the general client.
     */
    private fun buildStreamingClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectionPool(connectionPool)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .followRedirects(true)
            .followSslRedirects(true)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }

    /**
     * Returns a cached client whose read timeout is [requestTimeoutMs] clamped to 3–120 s and whose
     * call timeout is [callTimeout] milliseconds (0 disables it).
     */
    fun clientFor(requestTimeoutMs: Int, callTimeout: Long = 0L): OkHttpClient {
        // Out-of-range values are clamped: for example, 500 becomes 3000, 200000 becomes 120000,
        // and a negative callTimeout becomes 0.
        val ms = requestTimeoutMs.coerceIn(3000, 120_000)
        val callTo = callTimeout.coerceAtLeast(0L)
        // The read timeout fills the high 32 bits and the call timeout the low 32 bits; for
        // example, 5000 ms with no call timeout gives 5000 shl 32.
        val key = (ms.toLong() shl 32) or (callTo and 0xFFFF_FFFFL)
        return timeoutClients.getOrPut(key) {
            // newBuilder keeps the general client's pool and dispatcher, so only the two timeouts
            // differ.
            client.newBuilder()
                .readTimeout(ms.toLong(), java.util.concurrent.TimeUnit.MILLISECONDS)
                .callTimeout(callTo, java.util.concurrent.TimeUnit.MILLISECONDS)
                .build()
        }
    }

    /** Media data source factory on the streaming client with the given user agent. */
    fun createMediaDataSourceFactory(userAgent: String = AstraHttpPool.userAgent): OkHttpDataSource.Factory {
        return OkHttpDataSource.Factory(streamingClient).setUserAgent(userAgent)
    }
}
