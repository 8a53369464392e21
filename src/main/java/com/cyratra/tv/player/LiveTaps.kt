package com.cyratra.tv.player

import android.content.Context
import com.cyratra.tv.data.AstraEnginePrefs
import java.io.File

/** Taps activos, por id. */
object LiveTaps {
  private val taps = HashMap<Int, LiveTap>()
  private var next = 1
  private var leftoversCleared = false

  @Synchronized
  fun get(id: Int): LiveTap? = taps[id]?.takeUnless { it.closed }

  /**
   * Um tap vivo com o mesmo URL é reutilizado: o segundo leitor só ganha a referência e lê do mesmo
   * buffer.
   */
  @Synchronized
  fun open(context: Context, url: String): LiveTap? {
    // Failed taps are not shared, so a new open of that URL starts a fresh tap.
    taps.values.firstOrNull { it.url == url && !it.closed && it.failure == null }?.let {
      return it.acquire()
    }
    taps.entries.removeAll { it.value.closed }
    val root = File(context.cacheDir, "astra_livetap")
    // Restos de sessões anteriores: apagados na primeira abertura.
    if (!leftoversCleared) {
      // This runs before this process has created any tap, so it deletes only leftovers.
      leftoversCleared = true
      runCatching { root.deleteRecursively() }
    }
    root.mkdirs()
    val budget = TapLogic.budget(AstraEnginePrefs.timeshiftBufferMb, root.usableSpace)
    // When there is no room for a buffer, the caller gets null.
    if (budget <= 0) return null
    val tap =
      LiveTap(next++, url, File(root, "t${System.currentTimeMillis()}"), budget, AstraEnginePrefs.effectiveUserAgent())
    taps[tap.id] = tap
    // This reference belongs to the caller and is given up with release().
    tap.acquire()
    tap.begin()
    return tap
  }
}
