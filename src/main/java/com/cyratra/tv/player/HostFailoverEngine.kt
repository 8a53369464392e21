package com.cyratra.tv.player

import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentHashMap

/**
 * Motor de failover de servidor (host) para stream Xtream.
 *
 * Esta engine cobre a CAMADA DE STREAM ao vivo/VOD (ExoPlayer/Media3): antes de
 * o player abrir o DataSource, o `url` normal é reescrito num grupo de
 * candidatas (principal + backups) que `DataSourceWrapper` tenta, em ordem,
 * antes de deixar o erro real subir para o ExoPlayer. Como a troca acontece
 * DENTRO do `open()` do DataSource, a próxima tentativa de conexão ao
 * servidor sucessor assume sozinha.
 *
 * Não faz ping/checagem ativa fora do caminho real de playback.
 */
object HostFailoverEngine {

    /** Formato esperado de host salvo pelo usuário: http(s)://host[:porta][/caminho] */
    private val BASE_REGEX = Regex("^https?://[^\\s/?#]+(?:/[^\\s?#]*)?$")

    @Volatile private var hosts: List<String> = emptyList()
    @Volatile private var activeIndex: Int = 0
    private val healthMap = ConcurrentHashMap<String, Boolean>()

    /** Normaliza um host cadastrado pelo usuário. Retorna null se inválido. */
    fun normalize(raw: String): String? {
        // Trailing slashes are removed so a host plus a URL suffix never gives a double slash. A
        // missing scheme defaults to http.
        val base = raw.trim().trimEnd('/')
        if (base.isEmpty()) return null
        val withScheme = if (base.startsWith("http://", true) || base.startsWith("https://", true)) base else "http://$base"
        return if (withScheme.matches(BASE_REGEX)) withScheme else null
    }

    /** Reconfigura a lista de servidores: principal primeiro, depois os backups sem duplicatas. */
    fun configure(primary: String, backups: List<String>) {
        val all = ArrayList<String>()
        normalize(primary)?.let { all.add(it) }
        for (b in backups) {
            val nb = normalize(b) ?: continue
            // Duplicates are detected ignoring case and the first one is kept, so the primary
            // always stays at index 0.
            if (all.none { it.equals(nb, ignoreCase = true) }) all.add(nb)
        }
        hosts = all
        // A new list always starts from the primary.
        activeIndex = 0
    }

    fun markFailed(url: String) {
        val i = hosts.indexOfFirst { url.startsWith(it, ignoreCase = true) }
        if (i >= 0) healthMap[hosts[i].lowercase()] = false
    }

    fun markWorking(url: String) {
        val i = hosts.indexOfFirst { url.startsWith(it, ignoreCase = true) }
        if (i >= 0) {
            activeIndex = i
            healthMap[hosts[i].lowercase()] = true
        }
    }

    /** Resumo legível do estado atual. */
    fun summary(): String {
        if (hosts.size <= 1) return "Nenhum servidor backup configurado"
        return "${hosts.size - 1} servidor(es) backup ativo(s)"
    }

    /** Gera candidatas em ordem de preferência a partir de uma URL real do player. */
    fun candidates(url: String): List<String> {
        if (hosts.size < 2) return listOf(url)
        var idx = -1
        for (i in hosts.indices) {
            val h = hosts[i]
            if (!url.startsWith(h, ignoreCase = true)) continue
            val after = url.length == h.length || url[h.length] in "/?#"
            if (after && (idx < 0 || h.length > hosts[idx].length)) idx = i
        }
        if (idx < 0) return listOf(url)
        val suffix = url.substring(hosts[idx].length)
        // hosts and activeIndex are separate volatile fields, so the index is clamped to stay
        // within the list read here.
        val start = activeIndex.coerceIn(0, hosts.lastIndex)
        val order = ArrayList<Int>(hosts.size)
        order.add(start)
        // The last working host goes first, then the rest in configured order. With three hosts
        // and activeIndex 2, the order is [2, 0, 1].
        for (i in hosts.indices) if (i != start) order.add(i)
        return order.map { hosts[it] + suffix }
    }

    /**
     * Wrapper de DataSource do ExoPlayer: tenta abrir o stream contra cada
     * candidata (servidor) em ordem antes de deixar o erro real subir pro
     * ExoPlayer.
     */
    class DataSourceWrapper(private val inner: androidx.media3.datasource.DataSource) : androidx.media3.datasource.DataSource {
        override fun addTransferListener(transferListener: androidx.media3.datasource.TransferListener) = inner.addTransferListener(transferListener)
        override fun getUri(): android.net.Uri? = inner.uri
        override fun getResponseHeaders(): Map<String, List<String>> = inner.responseHeaders
        override fun close() = inner.close()

        override fun open(dataSpec: androidx.media3.datasource.DataSpec): Long {
            val orig = dataSpec.uri.toString()
            val tries = candidates(orig)
            // With fewer than two candidates there is no failover, and the original DataSpec is
            // opened unchanged.
            if (tries.size < 2) return inner.open(dataSpec)
            for (i in tries.indices) {
                val c = tries[i]
                try {
                    val len = inner.open(dataSpec.withUri(android.net.Uri.parse(c)))
                    // Later opens start from this host.
                    markWorking(c)
                    if (i > 0) AstraDiagnostics.report("Failover: usando servidor backup #$i")
                    return len
                } catch (e: IOException) {
                    val retryable = when (e) {
                        is androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException -> e.responseCode >= 500
                        is androidx.media3.datasource.HttpDataSource.HttpDataSourceException -> true
                        else -> false
                    }
                    // Respeita cancelamento: a thread foi interrompida OU a exceção
                    // (ou alguma causa na cadeia) é uma InterruptedIOException que
                    // NÃO seja timeout de socket — o timeout do próprio IPTV lento
                    // deve sim disparar a troca de host, mas algo que já foi
                    // cancelado de verdade não.
                    val interrupted = Thread.currentThread().isInterrupted ||
                        generateSequence<Throwable>(e) { it.cause }.take(8).any { it is InterruptedIOException && it !is SocketTimeoutException }
                    // Non-HTTP IOExceptions, 4xx responses and cancellations propagate at once and
                    // leave host health untouched.
                    if (!retryable || interrupted) throw e
                    markFailed(c)
                    // The last candidate's error is the one ExoPlayer sees.
                    if (i == tries.lastIndex) throw e
                    // Closes the inner source before it is reopened against the next host. Errors
                    // from close are ignored so the retry still happens.
                    runCatching { inner.close() }
                }
            }
            return inner.open(dataSpec)
        }
        override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int = inner.read(buffer, offset, readLength)

        class Factory(private val inner: androidx.media3.datasource.DataSource.Factory) : androidx.media3.datasource.DataSource.Factory {
            override fun createDataSource(): androidx.media3.datasource.DataSource = DataSourceWrapper(inner.createDataSource())
        }
    }
}
