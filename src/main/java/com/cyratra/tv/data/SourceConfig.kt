package com.cyratra.tv.data

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

enum class SourceType { XTREAM, M3U }

/** A content source: an Xtream-style panel (server, user, password) or an M3U playlist URL. */
data class SourceConfig(
    val type: SourceType = SourceType.XTREAM,
    val name: String = "",
    val server: String = "",
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = "",
) {
    /** XTREAM needs server, user and password; M3U needs an http(s) playlist URL. */
    fun isConfigured(): Boolean = when (type) {
        SourceType.XTREAM -> server.isNotBlank() && username.isNotBlank() && password.isNotEmpty()
        SourceType.M3U -> m3uUrl.toHttpUrlOrNull() != null
    }
}
