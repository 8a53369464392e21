package com.cyratra.tv.player

import com.cyratra.tv.data.AstraHttpPool
import okhttp3.Call
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InterruptedIOException
import java.io.RandomAccessFile
import java.util.concurrent.TimeUnit

class LiveTap(
  val id: Int,
  val url: String,
  private val dir: File,
  private val maxBytes: Long,
  private val userAgent: String,
) {
  val startedWall: Long = System.currentTimeMillis()

  /** Posição mais antiga ainda disponível (dá um passo para a frente no downloader). */
  @Volatile
  var start: Long = 0
    private set

  /** Total baixado desde sempre. */
  @Volatile
  var written: Long = 0
    private set

  @Volatile
  var reconnects = 0
    private set

  /** tempo real ↔ offset, naturalmente ancorado em [start]. */
  val index = TapLogic.TimeIndex()
  private val startedMono = System.nanoTime()

  /** 1→0 fecha tudo. */
  private var refs = 0

  private val lock = Object()

  @Volatile
  var closed = false
    private set
  private var thread: Thread? = null
  @Volatile private var call: Call? = null
  private var out: FileOutputStream? = null
  private var outIdx = -1L
  private var lastSample = -1_000L

  @Volatile
  var failure: String? = null
    private set

  private val client =
    AstraHttpPool.client.newBuilder()
      .connectTimeout(10, TimeUnit.SECONDS)
      .readTimeout(20, TimeUnit.SECONDS)
      .retryOnConnectionFailure(true)
      .build()

  /**
   * Monotonic milliseconds since this tap was built. [index] and the controller measure positions
   * on this clock, not wall time.
   */
  fun nowMs() = (System.nanoTime() - startedMono) / 1_000_000L
  fun oldestMs() = index.msAt(start)

  fun acquire(): LiveTap = apply { synchronized(lock) { refs++ } }

  /** @return true quando foi o último (já fechou). */
  fun release(): Boolean {
    val last =
      synchronized(lock) {
        // The count is floored at zero so an extra release cannot go negative; close() returns
        // early on repeat calls.
        refs = (refs - 1).coerceAtLeast(0)
        refs == 0
      }
    if (last) close()
    return last
  }

  /** Arranca a leitura da origem e volta imediatamente. */
  fun begin() {
    dir.mkdirs()
    thread =
      Thread(::runLoop, "AstraLiveTap-$id").apply {
        isDaemon = true
        start()
      }
  }

  /** Fecha o publicador e apaga. Devolve logo — nunca bloqueia. */
  fun close() {
    if (closed) return
    closed = true
    // Cancelling unblocks body.read in runLoop, the interrupt cuts its backoff sleep, and
    // notifyAll wakes readers so they return -1.
    runCatching { call?.cancel() }
    thread?.interrupt()
    synchronized(lock) { lock.notifyAll() }
    // Uma thread à parte, para quem chama nunca esperar pelo join.
    Thread {
        // The directory is deleted only after the publisher stops or 3 s pass, so it is not
        // writing into files being removed.
        runCatching { thread?.join(3000) }
        runCatching { dir.deleteRecursively() }
      }
      .apply { isDaemon = true }
      .start()
  }

  /**
   * Mata a ligação actual ao provedor para forçar uma religação. Ao contrário de [close], o buffer
   * e os leitores ficam.
   */
  fun kick() {
    runCatching { call?.cancel() }
  }

  /** Lê do ficheiro partido no ponto [at] (posição global). -1: fechou ou falhou. */
  fun read(at: LongArray, buf: ByteArray, off: Int, len: Int, raf: Array<RandomAccessFile?>, rafIdx: LongArray): Int {
    if (at[0] < start) at[0] = start
    synchronized(lock) {
      while (at[0] >= written) {
        if (closed) return -1
        // After a failure, bytes already written stay readable. -1 comes only once the reader has
        // caught up and the publisher has exited.
        if (failure != null && thread?.isAlive != true) return -1
        try {
          // The timed wait rechecks closed and failure even when no notify arrives.
          lock.wait(250)
        } catch (_: InterruptedException) {
          Thread.currentThread().interrupt()
          throw InterruptedIOException()
        }
      }
    }
    // trim() may have moved start forward during the wait.
    if (at[0] < start) at[0] = start // ficheiros apagados enquanto esperava.
    val pos = at[0]
    val chunk = TapLogic.chunkOf(pos)
    if (rafIdx[0] != chunk || raf[0] == null) {
      runCatching { raf[0]?.close() }
      raf[0] =
        try {
          RandomAccessFile(chunkFile(chunk), "r")
        } catch (_: IOException) {
          // Apagado entretanto: recomeça em [start] em vez de matar a sessão.
          at[0] = start
          rafIdx[0] = -1
          return if (closed) -1 else 0
        }
      rafIdx[0] = chunk
    }
    val offIn = TapLogic.offsetIn(pos)
    // Readable bytes are capped at the end of the current chunk file.
    val avail = minOf(written - pos, TapLogic.CHUNK - offIn).toInt()
    val f = raf[0] ?: return -1
    f.seek(offIn)
    val n = f.read(buf, off, minOf(len, avail))
    if (n <= 0) return 0
    at[0] = pos + n
    return n
  }

  private fun runLoop() {
    val buf = ByteArray(64 * 1024)
    var backoff = 1_000L
    try {
      while (!closed) {
        try {
          val target = HostFailoverEngine.candidates(url).firstOrNull() ?: url
          val resp =
            client.newCall(Request.Builder().url(target).header("User-Agent", userAgent).build())
              .also { call = it }.execute()
          resp.use { r ->
            if (!r.isSuccessful) {
              // A permanent HTTP code ends the tap. Other codes are thrown and retried.
              if (IptvLoadErrorPolicy.isPermanentHttp(r.code)) {
                failure = "HTTP ${r.code}"
                return
              }
              throw IOException("HTTP ${r.code}")
            }
            val body = r.body?.byteStream() ?: throw IOException("Stream vazio")
            // Backoff resets only after a successful response, so repeated failures wait 1, 2, 4,
            // then 8 s.
            backoff = 1_000L
            while (!closed) {
              val n = body.read(buf)
              if (n < 0) break
              if (n > 0) append(buf, n)
            }
          }
        } catch (_: IOException) {
          // kick() lands here: the cancelled call throws and the loop reconnects.
          if (closed) break
        }
        if (closed || failure != null) break
        // Corte de rede ou fim da stream: religa sem tocar no buffer.
        reconnects++
        synchronized(lock) { lock.notifyAll() }
        try {
          Thread.sleep(backoff)
        } catch (_: InterruptedException) {
          break
        }
        backoff = (backoff * 2).coerceAtMost(8_000L)
      }
    } catch (e: RuntimeException) {
      if (failure == null) failure = e.message ?: e.javaClass.simpleName
    } finally {
      runCatching { out?.close() }
      out = null
      call = null
      synchronized(lock) { lock.notifyAll() }
    }
  }

  private fun append(buf: ByteArray, n: Int) {
    var pos = 0
    while (pos < n) {
      val gpos = written // só o publicador escreve `written`.
      val chunk = TapLogic.chunkOf(gpos)
      if (chunk != outIdx) {
        runCatching { out?.close() }
        out = FileOutputStream(chunkFile(chunk), true)
        outIdx = chunk
      }
      // Each write stops at the chunk boundary. At offset 16_777_000 only 216 bytes go here, and
      // the loop writes the rest.
      val room = (TapLogic.CHUNK - TapLogic.offsetIn(gpos)).toInt()
      val c = minOf(room, n - pos)
      out?.write(buf, pos, c)
      pos += c
      synchronized(lock) {
        written += c
        lock.notifyAll()
      }
    }
    val t = nowMs()
    // lastSample starts at -1_000, so the first append is sampled. After that there is one sample
    // per 500 ms.
    if (t - lastSample >= 500) {
      lastSample = t
      index.add(t, written)
    }
    trim()
  }

  private fun trim() {
    val s = TapLogic.keepFrom(written, maxBytes)
    if (s <= start) return
    // Só apaga chunks inteiros já passados; o de corte fica.
    var c = TapLogic.chunkOf(start)
    while (c < TapLogic.chunkOf(s)) chunkFile(c++).delete()
    // start moves only after the deletes. A reader that opens a deleted chunk meanwhile is sent
    // back to [start] by read().
    start = s
    index.trimBefore(s)
  }

  private fun chunkFile(chunk: Long) = File(dir, "c$chunk.ts")
}
