package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import java.io.IOException
import java.io.RandomAccessFile

/**
 * Lê o buffer de um [LiveTap] por OFFSET ABSOLUTO. Na URI `tap://`, o host é o id
 * do tap em [LiveTaps] e o último segmento do path (antes do '.') é o offset base,
 * somado à posição pedida. O RandomAccessFile aberto e o índice dele são
 * reutilizados entre leituras.
 */
@UnstableApi
class TapDataSource : BaseDataSource(true) {

    private var tap: LiveTap? = null
    /**
     * LiveTap.read receives these one-slot arrays, so it can update the position, the cached file
     * and its index in place across reads.
     */
    private val at = LongArray(1)
    private val raf = arrayOfNulls<RandomAccessFile>(1)
    private val rafIdx = longArrayOf(-1)
    private var uri: Uri? = null
    private var opened = false

    override fun open(dataSpec: DataSpec): Long {
        val u = dataSpec.uri
        uri = u
        // The host must parse as an integer tap id.
        val id = u.host?.toIntOrNull() ?: throw IOException("Buffer inválido")
        val t = LiveTaps.get(id) ?: throw IOException("Buffer encerrado")
        transferInitializing(dataSpec)
        // Nunca abaixo do início do buffer do tap.
        at[0] = maxOf((u.lastPathSegment?.substringBefore('.')?.toLongOrNull() ?: 0L) + dataSpec.position, t.start)
        tap = t
        opened = true
        transferStarted(dataSpec)
        // A live buffer has no known end, so the length is left unset.
        return C.LENGTH_UNSET.toLong()
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (length == 0) return 0
        val t = tap ?: return C.RESULT_END_OF_INPUT
        // 0 = ainda não há bytes a ler: tenta de novo.
        while (true) {
            val n = t.read(at, buffer, offset, length, raf, rafIdx)
            when {
                n > 0 -> { bytesTransferred(n); return n }
                // Retries at once with no wait, so the caller blocks until bytes arrive or the tap
                // reports a negative count.
                n == 0 -> continue
                else -> return C.RESULT_END_OF_INPUT
            }
        }
    }

    override fun getUri(): Uri? = uri

    override fun close() {
        runCatching { raf[0]?.close() }
        raf[0] = null
        rafIdx[0] = -1
        tap = null
        uri = null
        // transferEnded runs only once per successful open, pairing with transferStarted.
        if (opened) { opened = false; transferEnded() }
    }
}
