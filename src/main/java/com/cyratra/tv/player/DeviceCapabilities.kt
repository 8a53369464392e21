/*
 * Probes, once, the tallest effective height among the display's modes and whether a hardware HEVC
 * decoder accepts 3840×2160, then keeps both results for summary. init is synchronized and returns
 * early once it has run. initAsync runs it on a background thread, while summary calls it
 * directly, so the fields are filled before they are read. Each probe is wrapped so that a failure
 * leaves its field at 0 or false instead of throwing.
 */
package com.cyratra.tv.player

import android.content.Context
import android.media.MediaCodecList
import android.net.ConnectivityManager
import android.os.Build
import android.view.Display
import android.view.WindowManager

/** Hauteur d'affichage du téléviseur + présence d'un décodeur matériel 4K HEVC. */
object DeviceCapabilities {

    @Volatile
    private var initialized = false

    var displayHeight: Int = 0
        private set

    var hevc4kSupported: Boolean = false
        private set

    @Synchronized
    fun init(context: Context) {
        if (initialized) return
        kotlin.runCatching {
            val app = context.applicationContext
            val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            val display: Display = wm.defaultDisplay

            // Rates a mode by the height it would have at 16:9, so a wide mode is not ranked by
            // its smaller height; for example, 3840×1600 gives max(1600, 2160) = 2160.
            fun effectiveHeight(w: Int, h: Int): Int = maxOf(h, w * 9 / 16)

            // Includes every supported mode as well as the current one, so a TV currently running
            // at 1080p that can do 4K still reports 2160.
            val candidates = buildList {
                display.supportedModes.forEach { mode ->
                    add(effectiveHeight(mode.physicalWidth, mode.physicalHeight))
                }
                val current = display.mode
                add(effectiveHeight(current.physicalWidth, current.physicalHeight))
            }
            displayHeight = candidates.maxOrNull() ?: 0
        }.onFailure {
            displayHeight = 0
        }

        kotlin.runCatching {
            hevc4kSupported = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                if (info.isEncoder) return@any false
                val mime = info.supportedTypes.firstOrNull { it.equals("video/hevc", ignoreCase = true) }
                    ?: return@any false
                // Before API 29 there is no hardware flag, so software decoders are excluded by
                // their name prefixes.
                val hw = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    info.isHardwareAccelerated
                } else {
                    !info.name.startsWith("OMX.google.", true) &&
                        !info.name.startsWith("c2.android.", true)
                }
                if (!hw) return@any false
                val video = info.getCapabilitiesForType(mime).videoCapabilities
                    ?: return@any false
                // Only the frame size is checked, not the frame rate or profile.
                video.isSizeSupported(3_840, 2_160)
            }
        }.onFailure {
            hevc4kSupported = false
        }
        initialized = true
    }

    fun initAsync(context: Context) {
        if (initialized) return
        val app = context.applicationContext
        Thread(
            { kotlin.runCatching { init(app) } },
            "astra-device-caps",
        ).start()
    }

    /**
     * Reports online whenever an active network exists, and assumes online if the check throws.
     */
    fun isOnline(context: Context): Boolean = kotlin.runCatching {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        cm?.activeNetwork != null
    }.getOrDefault(true)

    fun summary(context: Context): String {
        init(context)
        val displayText = when {
            // 2160 counts as 4K and 1080 as Full HD; any other positive height is HD, and 0, which
            // is also the failed-probe value, is the default.
            displayHeight >= 2_000 -> "Tela 4K"
            displayHeight >= 1_000 -> "Tela Full HD"
            displayHeight > 0 -> "Tela HD"
            else -> "Resolução padrão"
        }
        val decoderText = if (hevc4kSupported) "Sim" else "Não"
        return "$displayText · Decoder 4K HEVC: $decoderText"
    }
}
