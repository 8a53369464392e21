/*
 * Routes each open by URI scheme: tap URIs get a fresh TapDataSource, anything else goes to the
 * wrapped source. The read, getUri and response-header calls then forward to whichever source the
 * latest open chose. Listeners registered on this wrapper go to the wrapped source at once and are
 * copied onto every TapDataSource created afterwards.
 */
package com.cyratra.tv.player

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

/**
 * DataSource que escolhe a leitura pelo scheme: `tap://` usa o [TapDataSource]
 * (com os mesmos TransferListeners); o resto vai pelo normal intocado.
 */
class TapAwareDataSource(
        private val normal: DataSource
) : DataSource {

    class Factory(private val inner: DataSource.Factory) : DataSource.Factory {
        override fun createDataSource(): DataSource = TapAwareDataSource(inner.createDataSource())
    }

    private val listeners = mutableListOf<TransferListener>()
    private var cur: DataSource? = null

    override fun open(dataSpec: DataSpec): Long {
            val d = if (dataSpec.uri.scheme == "tap") {
                // A new TapDataSource on each tap open, so its file handle and read offset start
                // fresh.
                TapDataSource().also { t -> listeners.forEach { t.addTransferListener(it) } }
            } else {
                normal
            }
            cur = d
            return d.open(dataSpec)
    }

    /**
     * Before any open, or after close, this reports end of input.
     */
    override fun read(buffer: ByteArray, offset: Int, len: Int): Int =
            cur?.read(buffer, offset, len) ?: C.RESULT_END_OF_INPUT

    override fun getUri(): Uri? = cur?.uri

    override fun getResponseHeaders(): Map<String, List<String>> =
            cur?.responseHeaders ?: emptyMap()

    override fun addTransferListener(transferListener: TransferListener) {
        normal.addTransferListener(transferListener)
        listeners.add(transferListener)
    }

    override fun close() {
        val c = cur
        // Cleared before closing, so a close that throws still leaves later reads at end of input.
        cur = null
        c?.close()
    }
}
