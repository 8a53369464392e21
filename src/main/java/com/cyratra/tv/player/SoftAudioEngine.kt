package com.cyratra.tv.player

import android.content.Context
import android.os.Handler
import androidx.media3.common.audio.AudioProcessor
import androidx.media3.common.util.UnstableApi
import androidx.media3.decoder.ffmpeg.FfmpegAudioRenderer
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import com.cyratra.tv.data.AstraEnginePrefs

/**
 * Monta o DefaultRenderersFactory do player: liga a extension de áudio FFmpeg
 * quando ela funciona neste aparelho e põe o [AudioLevelProcessor] no AudioSink.
 */
@OptIn(UnstableApi::class)
object SoftAudioEngine {

    @Volatile private var availableFlag = false
    @Volatile private var checked = false

    /**
     * Extension de áudio (FfmpegAudioRenderer) está disponível e funcional?
     *
     * A checagem usa REFLEXÃO: localiza o construtor do renderer e o instancia
     * de verdade. Se a classe faltar ou as libs nativas não carregarem, isso
     * falha (UnsatisfiedLinkError / NoClassDefFoundError) e caímos no
     * hardware. O resultado fica guardado após a primeira chamada.
     */
    fun isFfmpegAvailable(context: Context): Boolean {
        if (checked) return availableFlag
        // The flag is set before the probe runs, so a concurrent caller can get false while the
        // first probe is still in progress.
        checked = true
        availableFlag = try {
            // Construtor (Handler, AudioRendererEventListener, AudioSink) do renderer.
            val c = FfmpegAudioRenderer::class.java
                .getConstructor(
                    Handler::class.java,
                    AudioRendererEventListener::class.java,
                    AudioSink::class.java
                )
            // The renderer is built with a null handler and listener only to force its native
            // libraries to load, and the instance is then discarded.
            c.newInstance(
                null, null,
                DefaultAudioSink.Builder(
                    context.applicationContext).build()
            )
            true
        } catch (e: Throwable) {
            false
        }
        return availableFlag
    }

    fun createRenderersFactory(context: Context): DefaultRenderersFactory {
        AstraEnginePrefs.init(context)
        AudioLevelSettings.syncFromPrefs()
        val ffmpeg = isFfmpegAvailable(context)
        // ON = extension registrada junto aos decoders nativos; OFF quando a
        // extension não funciona neste aparelho.
        val mode = if (ffmpeg) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                   else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        return LevelledRenderersFactory(context)
            .setExtensionRendererMode(mode)
            // Se um decoder falhar, cai pro próximo em vez de só falhar o
            // stream de áudio.
            .setEnableDecoderFallback(true)
    }

    /**
     * Igual ao DefaultRenderersFactory, mas o AudioSink leva [AudioLevelProcessor]
     * como audio processor. O buildAudioSink é protected, então a subclasse é
     * obrigatória mesmo.
     */
    class LevelledRenderersFactory(context: Context) :
        DefaultRenderersFactory(context) {
        /**
         * Each sink gets a new AudioLevelProcessor, and it is the only processor in the chain.
         */
        override fun buildAudioSink(
            context: Context,
            enableFloatOutput: Boolean,
            enableAudioOutputPlaybackParameters: Boolean
        ): AudioSink = DefaultAudioSink.Builder(context)
            .setEnableFloatOutput(enableFloatOutput)
            .setEnableAudioOutputPlaybackParameters(enableAudioOutputPlaybackParameters)
            .setAudioProcessors(arrayOf<AudioProcessor>(AudioLevelProcessor()))
            .build()
    }
}
