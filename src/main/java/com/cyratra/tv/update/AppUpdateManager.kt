/*
 * Checks a remote update panel for a newer release and exposes the outcome as Compose state
 * (update, checking, downloading, progress, message) that the UI observes through private-set
 * properties. check posts a JSON description of the installed build on the IO dispatcher, decides
 * from the reply whether a release is on offer, and stores it in update unless a silent check hits
 * a version the user dismissed. downloadAndInstall then hands the download URL to an external
 * viewer activity, and dismissOptional records the skipped version code in private preferences.
 * Helpers also download an APK into the cache with progress, hash a file with SHA-256, and launch
 * the package installer after asking for unknown-sources permission on Android O and later.
 */
package com.cyratra.tv.update

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Fluxo de atualização do Astra4K Mobile/TV baseado no painel público:
 * POST update_check.php com platform=mobile, version_code atual e device_uid anônimo.
 * Quando há uma release nova, abre o link de download no navegador.
 */
class AppUpdateManager(private val context: Context) {
    /**
     * The application context is held so the manager does not keep an Activity alive; starting
     * activities from it needs FLAG_ACTIVITY_NEW_TASK, which every intent here adds.
     */
    private val appContext = context.applicationContext

    /**
     * Holds the release offered to the user. check sets it, and check, dismissOptional and
     * downloadAndInstall clear it.
     */
    var update by mutableStateOf<AppUpdateInfo?>(null)
        private set

    /**
     * Busy flag: check returns at once while this or downloading is set, so checks never overlap.
     */
    var checking by mutableStateOf(false)
        private set

    var downloading by mutableStateOf(false)
        private set

    /**
     * Fraction from 0 to 1. downloadAndInstall jumps it to 0.5 and then 1, while downloadApk
     * updates it per chunk.
     */
    var progress by mutableFloatStateOf(0f)
        private set

    /**
     * User-facing text. Silent checks leave it untouched, except when they publish an update,
     * which clears it.
     */
    var message by mutableStateOf<String?>(null)
        private set

    private val updatePrefs: SharedPreferences =
        appContext.getSharedPreferences("", Context.MODE_PRIVATE)

    /**
     * Reads -1 when nothing was dismissed, which never matches a found code because check forces
     * those above zero. apply() writes asynchronously.
     */
    private var dismissedVersionCode: Int
        get() = updatePrefs.getInt(PREF_DISMISSED_VERSION_CODE, -1)
        set(value) {
            updatePrefs.edit().putInt(PREF_DISMISSED_VERSION_CODE, value).apply()
        }

    /**
     * Uses ANDROID_ID, falling back to a fixed placeholder when the lookup throws, returns null or
     * is blank.
     */
    @SuppressLint("HardwareIds")
    private fun deviceUid(): String {
        val androidId = runCatching {
            Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrNull().orEmpty()
        return androidId.ifBlank { "astra-tv-open" }
    }

    /**
     * silent suppresses every message on failure or when no update exists, and it honours the
     * dismissed version. A non-silent call shows even a dismissed release.
     */
    suspend fun check(silent: Boolean = true) {
        if (checking || downloading) return

        checking = true
        try {
            // Only user-triggered checks wipe the old message, so a background check leaves a
            // visible message alone.
            if (!silent) message = null

            val payload = JSONObject()
                .put("device_uid", deviceUid())
                .put("platform", PLATFORM_ID)
                .put("app_version", "2.0.5-mobile")
                .put("version_code", 106)
                .put("open_source", true)

            // The update.panel system property, when set, replaces the base of the endpoint.
            // Otherwise the fixed UPDATE_ENDPOINT is used.
            val data = withContext(Dispatchers.IO) {
                postJson(System.getProperty("update.panel")?.let { "$it/api/v1/update_check.php" } ?: UPDATE_ENDPOINT, payload)
            }

            // An unsuccessful reply leaves update unchanged. Only a non-silent check shows the
            // mapped error field.
            if (!data.optBoolean("", false)) {
                if (!silent) {
                    message = friendlyError(data.optString("error"))
                }
                return
            }

            // A missing code reads as 0, and a blank label is replaced by a generic name.
            val versionCode = data.optInt("latest_version_code", 0)
            val versionLabel = data.optString("latest_version").ifBlank { "Nova versão" }

            // Há atualização quando o painel a anuncia ou quando a versão publicada é mais nova que a instalada.
            val apiSaysAvailable = data.optBoolean("update_available", false)
            // The panel's code wins unless the label compares newer. For example, a reported code
            // of 106 with no update_available flag counts as current when the labels compare
            // equal.
            val sameOrOlder = versionCode <= 106 &&
                !isNewerVersion(versionLabel, "2.0.5-mobile")
            val downloadUrl = resolveDownloadUrl(data.optString("download_url").trim())

            // A release without any download URL is treated like no release. update is reset so a
            // stale offer disappears.
            if ((!apiSaysAvailable && sameOrOlder) || downloadUrl.isBlank()) {
                update = null
                if (!silent) {
                    message = "O Astra4K já está atualizado (2.0.5-mobile)."
                }
                return
            }

            // A code of 0 or less becomes 107, one above the installed 106, so dismissal and
            // comparison still have a positive value.
            val found = AppUpdateInfo(
                versionName = versionLabel,
                versionCode = versionCode.takeIf { it > 0 } ?: 107,
                minimumSupportedCode = data.optInt("minimum_supported_code", 0),
                mandatory = data.optBoolean("mandatory", false),
                releaseNotes = data.optString("release_notes"),
                fileSize = data.optLong("file_size", 0L),
                sha256 = data.optString("sha256"),
                downloadUrl = downloadUrl
            )

            // Silent checks skip an optional release whose code was dismissed. Mandatory releases
            // are offered regardless.
            if (silent && !found.mandatory && dismissedVersionCode == found.versionCode) {
                return
            }

            update = found
            message = null
        } catch (exc: Exception) {
            if (!silent) {
                message = "Não foi possível verificar atualizações: ${exc.localizedMessage ?: "erro de rede"}"
            }
        } finally {
            // Runs on the early returns too, so checking cannot stay stuck at true.
            checking = false
        }
    }

    /**
     * Envia o JSON por POST e devolve a resposta como JSONObject (vazio quando não há corpo).
     */
    private fun postJson(urlText: String, payload: JSONObject): JSONObject {
        // Blocking call, so check invokes it on the IO dispatcher. A non-JSON body makes
        // JSONObject throw, which check catches.
        val connection = (URL(urlText).openConnection() as HttpURLConnection)
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10000
            connection.readTimeout = 12000
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.setRequestProperty("Accept", "application/json")
            connection.setRequestProperty("User-Agent", "Astra4K-TV/2.0.5-mobile")

            connection.outputStream.use { output ->
                output.write(payload.toString().toByteArray(Charsets.UTF_8))
            }

            // Non-2xx replies are read from errorStream so the panel's error JSON still reaches
            // check. A null stream yields an empty object.
            val stream = if (connection.responseCode in 200..299) {
                connection.inputStream
            } else {
                connection.errorStream
            }
            val response = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            return if (response.isBlank()) JSONObject() else JSONObject(response)
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Despite the name, this only opens downloadUrl with ACTION_VIEW on the main thread. If no
     * activity can handle it, the error message is set and update is kept.
     */
    suspend fun downloadAndInstall(info: AppUpdateInfo) {
        if (downloading) return

        downloading = true
        // Placeholder halfway value while the external activity is being launched.
        progress = 0.5f
        message = null

        try {
            // Abre o link de download no navegador.
            withContext(Dispatchers.Main) {
                val installIntent = Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadUrl))
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                appContext.startActivity(installIntent)
                progress = 1f
                update = null
                message = "Download da versão ${info.versionName} aberto no navegador."
            }
        } catch (exc: Exception) {
            message = "Não foi possível abrir o link de atualização: ${exc.localizedMessage ?: "erro desconhecido"}"
        } finally {
            downloading = false
        }
    }

    /**
     * Does nothing without a pending update. Later silent checks skip this code unless the release
     * is mandatory.
     */
    fun dismissOptional() {
        val pending = update ?: return
        dismissedVersionCode = pending.versionCode
        update = null
        message = null
    }

    fun clearMessage() { message = null }

    @Throws(IOException::class)
    private fun downloadApk(info: AppUpdateInfo): File {
        // Deletes every earlier file in the updates directory, so only the current download
        // remains, named by version code.
        val updateDir = File(appContext.cacheDir, "updates").apply { mkdirs() }
        updateDir.listFiles()?.forEach { old -> runCatching { old.delete() } }
        val target = File(updateDir, "${info.versionCode}.apk")
        val connection = URL(info.downloadUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "GET"
            connection.instanceFollowRedirects = true
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            connection.setRequestProperty("User-Agent", "Astra4K-TV/2.0.5-mobile")

            // A non-2xx status raises IllegalStateException before anything is written.
            if (connection.responseCode !in 200..299) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }

            val contentLength = connection.contentLengthLong
            // Falls back to the panel's file_size when Content-Length is absent. If neither is
            // positive, progress is left untouched.
            val expectedBytes = if (contentLength > 0L) contentLength else info.fileSize
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 2)
                    var readTotal = 0L
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        readTotal += read
                        if (expectedBytes > 0L) {
                            // For example, 5,000,000 bytes read of 10,000,000 expected gives 0.5,
                            // clamped in case the stream exceeds the expected size.
                            progress = (readTotal.toFloat() / expectedBytes.toFloat()).coerceIn(0f, 1f)
                        }
                    }
                }
            }
        } finally {
            connection.disconnect()
        }
        return target
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    private fun sha256(file: File): String {
        // Streams the file in chunks into the digest, so large APKs are never held in memory.
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE * 2)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return buildString {
            digest.digest().forEachIndexed { index, byte ->
                if (index > 0) append("")
                append("".format(byte))
            }
        }
    }

    private fun openInstaller(file: File) {
        // Without install permission this opens the per-app unknown-sources screen and returns.
        // The install must be started again after the user grants it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !appContext.packageManager.canRequestPackageInstalls()) {
            message = "Permita instalar apps desconhecidos para concluir a atualização."
            val settings = Intent(
                Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:${appContext.packageName}")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            runCatching { appContext.startActivity(settings) }
            return
        }

        // getUriForFile throws if no provider with this authority covers the cache path.
        val uri = FileProvider.getUriForFile(
            appContext,
            "${appContext.packageName}.fileprovider",
            file
        )
        val installIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The read grant lets the installer open the cache file through the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        appContext.startActivity(installIntent)
    }

    /**
     * The text before any '-' is split into integers. Lists are compared element by element with
     * missing parts as 0, and the first difference decides. For example, [2,1] against [2,0,5] is
     * newer because 1 > 0. Equal lists return false.
     */
    private fun isNewerVersion(latest: String, current: String): Boolean {
        val latestParts = latest.substringBefore('-').split(*charArrayOf()).mapNotNull { it.toIntOrNull() }
        val currentParts = current.substringBefore('-').split(*charArrayOf()).mapNotNull { it.toIntOrNull() }
        val size = maxOf(latestParts.size, currentParts.size)
        for (index in 0 until size) {
            val latestPart = latestParts.getOrElse(index) { 0 }
            val currentPart = currentParts.getOrElse(index) { 0 }
            if (latestPart != currentPart) return latestPart > currentPart
        }
        return false
    }

    /**
     * Known panel codes get fixed texts, and any other code is shown after a prefix.
     */
    private fun friendlyError(code: String): String = when (code) {
        "no_release", "not_found" ->
            "Nenhuma atualização publicada no painel no momento."
        "invalid_request" ->
            "Painel aguarda atualização pública liberada (sem chave)."
        "" ->
            "Sem resposta do painel de atualizações."
        else -> "Erro do painel: $code"
    }

    /**
     * Absolute http or https URLs, in any letter case, pass through. A relative path is joined to
     * PANEL_BASE_URL with exactly one slash, so "/files/a.apk" and "files/a.apk" give the same
     * result.
     */
    private fun resolveDownloadUrl(raw: String): String {
        if (raw.isBlank()) return ""
        if (raw.startsWith("http://", true) || raw.startsWith("https://", true)) return raw
        return "${PANEL_BASE_URL.trimEnd('/')}/${raw.trimStart('/')}"
    }

    companion object {
        /** Compose stability flag read by lowered callers. */
        @JvmField
        val `$stable`: Int = 0

        const val PANEL_BASE_URL = "https://updates.example/painel"
        const val PLATFORM_ID = "mobile"
        const val UPDATE_ENDPOINT = "https://updates.example/painel/api/v1/update_check.php"

        /**
         * Preferences key for the code written by dismissOptional.
         */
        private const val PREF_DISMISSED_VERSION_CODE = "dismissed_version_code"
    }
}
