/*
 * Immutable value describing one available update: version, support threshold, notes, size,
 * checksum and download address.
 */
package com.cyratra.tv.update

data class AppUpdateInfo(
    val versionName: String,
    val versionCode: Int,
    val minimumSupportedCode: Int,
    val mandatory: Boolean,
    val releaseNotes: String,
    val fileSize: Long,
    val sha256: String,
    val downloadUrl: String,
)
