package com.cyratra.tv.player

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cyratra.tv.data.AstraEnginePrefs
import n1.s_2
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InterruptedIOException
import java.io.RandomAccessFile

/** Records a live channel from its timeshift tap into a .ts file, capped at 4 h. Files land in
 *  app-specific external storage (`getExternalFilesDirs("recordings")`, no WRITE perm), falling back
 *  to the internal files dir, with a .json meta file beside each recording. */
object AstraRecorder {
    /**
     * 4 hours is 14,400,000 ms.
     */
    private const val MAX_MS = 4L * 60 * 60 * 1000

    class Rec(
        val name: String,         // file name
        val channelId: String,
        val channel: String,
        val title: String,        // programme/channel title
        val file: File,
        val startMs: Long,
        endAtMs: Long,
        /** The single tap this recording consumes (acquired once at start). */
        val tap: LiveTap,
    ) {
        // The copy loop re-reads the planned end on every pass.
        @Volatile var endAtMs: Long = endAtMs
        @Volatile var running = true
        @Volatile var bytes = 0L
        @Volatile var error: String? = null
        internal var thread: Thread? = null
    }

    val active = s_2<Rec>()

    /** Application context used to refresh the record service once a copy finishes. */
    @Volatile private var appCtx: Context? = null
    fun attach(context: Context) { appCtx = context.applicationContext }

    /** A saved recording as listed by [listRecordings]. */
    data class RecFile(val file: File, val channel: String, val title: String, val startMs: Long, val endMs: Long, val bytes: Long, val running: Boolean)

    fun isRecording(channelId: String): Boolean =
        active.any { it.channelId == channelId && it.running }

    /** Saved recordings under the recordings dir (newest first). Reads the per-recording meta json
     *  written alongside each .ts by [writeMeta]; falls back to file metadata when absent. */
    fun listRecordings(context: Context): List<RecFile> {
        val files = recordingsDir(context).listFiles { f: File -> f.isFile && f.name.endsWith(".ts") } ?: return emptyList()
        return files.map { f ->
            val meta = runCatching { JSONObject(metaFile(f).readText(Charsets.UTF_8)) }.getOrNull()
            // A listed file counts as running only while an active, running Rec owns it.
            val isRec = active.any { it.file == f && it.running }
            RecFile(
                f,
                meta?.optString("ch") ?: "",
                meta?.optString("title")?.takeIf { it.isNotBlank() } ?: f.name.removeSuffix(".ts"),
                meta?.optLong("start") ?: f.lastModified(),
                meta?.optLong("end") ?: f.lastModified(),
                f.length(),
                isRec
            )
        }.sortedByDescending { it.startMs }
    }

    /** First external recordings dir, or the internal one when none is available; created if missing. */
    fun recordingsDir(context: Context): File {
        val dir = runCatching {
            context.getExternalFilesDirs("recordings").filterNotNull().firstOrNull()
        }.getOrNull() ?: File(context.filesDir, "recordings")
        dir.mkdirs()
        return dir
    }

    /** Full delete: stops an active write on this file first, then removes .ts + meta. */
    fun deleteRecording(context: Context, recFile: RecFile) {
        active.firstOrNull { it.file == recFile.file }?.let { stopRecording(context, it.channelId) }
        synchronized(this) {
            runCatching { recFile.file.delete() }
            runCatching { metaFile(recFile.file).delete() }
        }
    }

    fun startRecording(context: Context, channelId: String, channelName: String, title: String?, streamUrl: String, fromMinuteMs: Long? = null): Rec? {
        // A running recording on the same channel is returned instead of starting a second one.
        active.firstOrNull { it.channelId == channelId && it.running }?.let { return it }
        if (!TapLogic.tappable(streamUrl)) return null
        val dir = recordingsDir(context)
        // 250 MiB is 262,144,000 bytes.
        if (dir.usableSpace < 250L * 1024 * 1024) return null          // needs 250 MiB free
        // The timeshift controller's open tap is reused only when it points at this same URL.
        // Otherwise a new tap is opened, and a failure there returns null.
        // LiveTaps.open hands back a tap already acquired for its caller, so only the shared
        // timeshift tap is acquired here.
        val tap = LiveTimeshiftController.tap?.takeUnless {
            it.closed || it.url != streamUrl
        }?.acquire() ?: LiveTaps.open(context, streamUrl) ?: return null
        val startMs = System.currentTimeMillis()
        // With an empty index the copy starts at tap.start. Otherwise it starts at the byte for
        // the tap's current time, so buffered timeshift content before now is skipped.
        val startOffset = if (tap.index.size() == 0) tap.start else tap.index.byteAt(tap.nowMs())
        // A given programme end is extended by the configured overrun; otherwise the 4 h cap applies.
        val endAtMs = fromMinuteMs?.let { endMs -> AstraEnginePrefs.recOverrunMin * 60_000L + endMs }
            ?: (startMs + MAX_MS)
        val recTitle = title?.takeIf { it.isNotBlank() } ?: channelName
        val name = TapLogic.fileName(channelName, title?.takeIf { it.isNotBlank() } ?: "", startMs)
        val file = File(dir, name)
        // One acquire per recording, balanced by the release in copyLoop's finally block.
        val my = Rec(name, channelId, channelName, recTitle, file, startMs, endAtMs, tap)
        // While a copy runs, the meta "end" is 0, so listRecordings reports an end of 0 for
        // recordings in progress.
        writeMeta(file, my, running = true)   // .ts + .json exist from the start, so the recording is listable
        val t = Thread({ copyLoop(my, startOffset) }, "AstraRec-$channelId").apply { isDaemon = true }
        my.thread = t
        active.add(my)
        t.start()
        AstraRecordService.update(context)
        return my
    }

    fun stopRecording(context: Context, channelId: String) {
        active.filter { it.channelId == channelId && it.running }.forEach {
            it.running = false
            // Interrupting unblocks a waiting read. copyLoop treats the resulting
            // InterruptedIOException as a normal stop.
            it.thread?.interrupt()
        }
        AstraRecordService.update(context)
    }

    /** Runs on the recording thread: copies bytes from the tap until stop, the planned end, or
     *  connection end. On exit: closes the file, writes the final meta and releases the tap. */
    private fun copyLoop(my: Rec, startOffset: Long) {
        // Single-element arrays keep the read offset, the open reader and the position across loop
        // passes.
        val off = longArrayOf(startOffset)
        val wait = arrayOfNulls<RandomAccessFile>(1)
        val pos = longArrayOf(-1)
        val buf = ByteArray(64 * 1024)
        try {
            FileOutputStream(my.file).use { out ->
                while (my.running && System.currentTimeMillis() < my.endAtMs) {
                    val n = try {
                        my.tap.read(off, buf, 0, buf.size, wait, pos)
                    } catch (_: InterruptedIOException) {
                        break
                    }
                    // A negative count means the stream ended. Zero means no new data yet, and the
                    // loop spins again, re-checking running and endAtMs.
                    if (n < 0) { my.error = my.tap.failure ?: "Conexão encerrada"; break }
                    if (n != 0) {
                        out.write(buf, 0, n)
                        my.bytes += n
                    }
                }
            }
        } catch (e: Exception) { my.error = e.javaClass.simpleName }
        finally {
            runCatching { wait[0]?.close() }
            my.running = false
            // The final meta is written before the tap is released and before the Rec leaves
            // active.
            // It is skipped when the recording file has been deleted meanwhile.
            synchronized(this) { if (my.file.exists()) writeMeta(my.file, my, running = false) }
            my.tap.release()
            val ctx = appCtx
            // The context is read before posting so the main-thread callback uses the one attached
            // when the copy ended. If attach was never called, the Rec is still removed but the
            // record service is not refreshed.
            Handler(Looper.getMainLooper()).post { onCopyFinished(my, ctx) }
        }
    }

    private fun onCopyFinished(rec: Rec, ctx: Context?) {
        active.remove(rec)
        if (ctx != null) {
            AstraRecordService.update(ctx)
        }
    }

    private fun metaFile(f: File) = File(f.path.removeSuffix(".ts") + ".json")

    /**
     * Meta write failures are swallowed so they never abort a recording.
     */
    private fun writeMeta(file: File, rec: Rec, running: Boolean) = runCatching {
        metaFile(file).writeText(
            JSONObject()
                .put("ch", rec.channel)
                .put("chId", rec.channelId)
                .put("title", rec.title)
                .put("start", rec.startMs)
                .put("end", if (running) 0L else System.currentTimeMillis())
                .put("bytes", rec.bytes)
                .toString(),
            Charsets.UTF_8
        )
    }
}
