package com.cyratra.tv.player

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Contas puras do LiveTap: chunks de 16 MB, orçamento e corte do buffer,
 * texto do atraso, nome do arquivo de gravação e índice tempo-byte.
 */
object TapLogic {
    /**
     * 16 MiB = 16,777,216 bytes.
     */
    const val CHUNK = 16L * 1024 * 1024
    const val TS = 188L

    /** Atraso em ms como texto: m:ss, ou h:mm:ss a partir de 1 h. */
    fun behindText(behindMs: Long): String {
        // Negative delays show as 0:00. Example: 65,000 ms gives "1:05", and 3,725,000 ms gives
        // "1:02:05".
        val s = (behindMs / 1000).coerceAtLeast(0)
        if (s >= 3600) {
            return "${s / 3600}:${(s / 60 % 60).toString().padStart(2, '0')}:${(s % 60).toString().padStart(2, '0')}"
        }
        return "${s / 60}:${(s % 60).toString().padStart(2, '0')}"
    }

    /** Chunk que guarda o byte [cursor]. */
    fun chunkOf(cursor: Long): Long = cursor / CHUNK

    /** Byte dentro do próprio chunk onde o cursor está. */
    fun offsetIn(cursor: Long): Long = cursor % CHUNK

    /**
     * Primeiro byte (início de chunk) a manter no disco, guardando pelo menos
     * [keep] bytes antes do [cursor]; tudo abaixo pode sair. 0 = nada a cortar.
     */
    fun keepFrom(cursor: Long, keep: Long): Long {
        if (cursor <= keep) return 0
        // The cut rounds down to a chunk start, so up to one extra chunk is kept. Example: cursor
        // 40 MiB and keep 10 MiB give 30 MiB, which is chunk 1, so the cut is at 16 MiB.
        return chunkOf(cursor - keep) * CHUNK
    }

    /**
     * Orçamento em bytes: até [maxMb] MB, limitado ao que há no [cursor] além
     * do [readahead]. 0 se isso não passar de 3 chunks; nunca menos que 3 chunks.
     */
    fun budget(maxMb: Int, cursor: Long, readahead: Long = 400L * 1024 * 1024): Long {
        // Example with the default 400 MiB readahead: cursor 500 MiB gives a gap of 100 MiB. With
        // maxMb 100 the budget is 100 MiB; with maxMb 10 it is raised to 48 MiB (3 chunks).
        val cap = maxMb.toLong() * 1024 * 1024
        val gap = cursor - readahead
        if (gap < 3L * CHUNK) return 0
        return cap.coerceAtMost(gap).coerceAtLeast(3L * CHUNK)
    }

    /**
     * Nome do arquivo de gravação: `canal - título` (vazios e repetidos fora),
     * saneado (caracteres proibidos viram `_`, espaços colapsados), limitado a
     * 80 caracteres e seguido da data/hora local de [clock].
     */
    fun fileName(channel: String, title: String, clock: Long): String {
        // Locale.ROOT keeps the digits ASCII, and the default time zone gives the device's local
        // time.
        val fmt = SimpleDateFormat("yyyy-MM-dd_HHmm", Locale.ROOT).apply { timeZone = TimeZone.getDefault() }
        // After trimming, a title equal to the channel is dropped by distinct(). take(80) runs
        // before the final trim, so the name can end up shorter than 80.
        var name = listOf(channel, title).map { it.trim() }.filter { it.isNotEmpty() }.distinct()
            .joinToString(" - ")
            .replace(Regex("""[\\/:*?"<>|\u0000-\u001F]"""), "_")
            .replace(Regex("""\s+"""), " ")
            .take(80).trim()
        // nome vazio: usa um genérico.
        if (name.isEmpty()) name = "Gravacao"
        return "$name ${fmt.format(Date(clock))}.ts"
    }

    /**
     * É possível tapear este canal? Só http(s) (ignorando a querystring) que
     * NÃO seja playlist/manifesto (M3U8, M3U, MPD) nem arquivo MP4/MKV.
     */
    fun tappable(url: String): Boolean {
        // Lowercasing makes the extension checks case-insensitive; only the query is stripped, so
        // a "#fragment" stays in the string.
        val u = url.lowercase(Locale.ROOT).substringBefore('?')
        val httpish = u.startsWith("http://") || u.startsWith("https://")
        return httpish && !u.endsWith(".m3u8") && !u.endsWith(".m3u") &&
               !u.endsWith(".mpd") && !u.endsWith(".mp4") && !u.endsWith(".mkv")
    }

    /**
     * Índice tempo-byte do buffer: amostras crescentes de (instante em ms,
     * offset em bytes), interpoladas nos dois sentidos.
     */
    class TimeIndex {
        private var times = LongArray(256)
        private var bytes = LongArray(256)
        private var count = 0

        @Synchronized
        fun add(timeMs: Long, byteTs: Long) {
            // Samples must have strictly increasing time and non-decreasing bytes; anything else
            // is silently ignored, which keeps both binary searches valid.
            if (count > 0 && (timeMs <= times[count - 1] || byteTs < bytes[count - 1])) return
            if (count == times.size) {
                // Capacity doubles: 256, 512, 1024 and so on.
                times = times.copyOf(count * 2)
                bytes = bytes.copyOf(count * 2)
            }
            times[count] = timeMs
            bytes[count] = byteTs
            count++
        }
        @Synchronized fun size() = count
        @Synchronized fun lastMs() = if (count == 0) 0L else times[count - 1]
        @Synchronized fun firstMs() = if (count == 0) 0L else times[0]

        @Synchronized
        fun trimBefore(byteTs: Long) {
            var cut = 0
            // Keeps the last sample at or below byteTs so that lookups inside the kept range can
            // still interpolate. Example: bytes [0, 100, 200] trimmed at 150 become [100, 200].
            while (cut + 1 < count && bytes[cut + 1] <= byteTs) cut++
            if (cut == 0) return
            System.arraycopy(times, cut, times, 0, count - cut)
            System.arraycopy(bytes, cut, bytes, 0, count - cut)
            count -= cut
        }

        /** Instante (ms) em que o byte pedido veio ao ar — interpolado entre
         *  amostras. Antes do início, o início; depois da borda, a borda. */
        @Synchronized
        fun msAt(byteTs: Long): Long {
            if (count == 0) return 0
            if (byteTs <= bytes[0]) return times[0]
            if (byteTs >= bytes[count - 1]) return times[count - 1]
            var lo = 0; var hi = count - 1
            while (hi - lo > 1) {
                val mid = (lo + hi) ushr 1
                if (bytes[mid] <= byteTs) lo = mid else hi = mid
            }
            val db = bytes[hi] - bytes[lo]
            // Equal byte offsets are allowed by add(), so this guards against division by zero.
            if (db <= 0) return times[lo]
            // Example: samples (1000 ms, 0) and (3000 ms, 400); byte 100 maps to 1000 + 100 * 2000
            // / 400 = 1500 ms.
            return times[lo] + (byteTs - bytes[lo]) * (times[hi] - times[lo]) / db
        }

        /** Inverso do [msAt]: em que byte do buffer aquele instante está. */
        @Synchronized
        fun byteAt(timeMs: Long): Long {
            if (count == 0) return 0
            if (timeMs <= times[0]) return bytes[0]
            if (timeMs >= times[count - 1]) return bytes[count - 1]
            var lo = 0; var hi = count - 1
            while (hi - lo > 1) {
                val mid = (lo + hi) ushr 1
                if (times[mid] <= timeMs) lo = mid else hi = mid
            }
            val dt = times[hi] - times[lo]
            if (dt <= 0) return bytes[lo]
            // Example: with the same samples, 2000 ms maps to 0 + 1000 * 400 / 2000 = 200 bytes.
            return bytes[lo] + (timeMs - times[lo]) * (bytes[hi] - bytes[lo]) / dt
        }
    }
}
