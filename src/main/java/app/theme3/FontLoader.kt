/*
 * Fetches a font file over HTTP into a given file with a 5 MB cap, turns such a file into a
 * FontFamily, and keeps the per-preset-id cache that AstraFontPreset.fontFamily and
 * ThemeStore.ThemeContent read. loadTypeface returns null instead of throwing, so its result can
 * be checked before being handed to cacheFont.
 */
package app.theme3

import android.graphics.Typeface
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.text.font.FontFamily
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object FontLoader {
    /**
     * Keyed by preset id. Only cacheFont takes the object lock. ThemeContent observes the map, as
     * it is Compose state.
     */
    val fontCache = mutableStateMapOf<String, FontFamily>()

    // Font files are limited to 5 MB (5242880 bytes)
    fun downloadFont(url: String, outputFile: File) {
        // The old file is deleted before the request, so a failed download leaves no file at all
        // rather than the previous one.
        outputFile.parentFile?.mkdirs()
        if (outputFile.exists()) outputFile.delete()

        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            instanceFollowRedirects = true
            connectTimeout = 8000
            readTimeout = 15000
            requestMethod = "GET"
            setRequestProperty("User-Agent", "Astra4K-Android-TV")
            setRequestProperty("Accept", "application/octet-stream,*/*")
        }

        try {
            connection.connect()
            // error() throws IllegalStateException, which the catch below turns into deleting the
            // file and rethrowing.
            if (connection.responseCode !in 200..299) error("HTTP ${connection.responseCode}")
            // contentLengthLong is -1 when the server sends no length, so this only rejects
            // declared sizes; the running count in the loop enforces the cap for the rest.
            if (connection.contentLengthLong > 5242880L) error("Fonte maior que o limite")
            connection.inputStream.use { input ->
                outputFile.outputStream().buffered().use { output ->
                    var written = 0L
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val read = input.read(buffer)
                        // read returns -1 at end of stream; a zero-byte read is treated as the end
                        // too.
                        if (read <= 0) break
                        written += read.toLong()
                        // The count is checked before writing, so the chunk that crosses 5242880
                        // bytes is never written to the file.
                        if (written > 5242880L) error("Fonte maior que o limite")
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                }
            }
            // A 2xx response with an empty body still counts as a failure.
            if (outputFile.length() <= 0L) error("Fonte vazia")
        } catch (e: Throwable) {
            // Any failure, including the size and HTTP checks, removes the partly written file
            // before the exception reaches the caller.
            outputFile.delete()
            throw e
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Concurrent downloads that finish together put their entries one at a time.
     */
    @Synchronized
    fun cacheFont(fontId: String, font: FontFamily) {
        fontCache[fontId] = font
    }

    fun loadTypeface(fontFile: File): FontFamily? {
        // The same 5 MB cap as downloadFont; a missing, empty or oversized file gives null without
        // calling Typeface.
        if (!fontFile.isFile || fontFile.length() <= 0L || fontFile.length() > 5242880L) return null
        // A file that Typeface cannot parse also gives null instead of an exception.
        return runCatching {
            FontFamily(Typeface.createFromFile(fontFile))
        }.getOrNull()
    }
}
