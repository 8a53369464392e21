// Stand-in for media3's renderer types (not served here): Renderer, ForwardingRenderer,
// RenderersFactory and DefaultRenderersFactory. Nothing is decoded here: the default factory
// builds its audio sink, as the real one does for its audio renderer, and makes no renderers.
package androidx.media3.exoplayer

import android.content.Context
import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

interface Renderer {
    /** One of the C.TRACK_TYPE_* constants. */
    val trackType: Int
    fun render(positionUs: Long, elapsedRealtimeUs: Long)
}

open class ForwardingRenderer(private val renderer: Renderer) : Renderer {
    override val trackType: Int get() = renderer.trackType
    override fun render(positionUs: Long, elapsedRealtimeUs: Long) = renderer.render(positionUs, elapsedRealtimeUs)
}

fun interface RenderersFactory {
    fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer>
}

open class DefaultRenderersFactory(private val context: Context) : RenderersFactory {
    /**
     * Both setters ignore their argument and return this, unlike media3, whose factory stores the
     * extension renderer mode and decoder fallback flag.
     */
    fun setExtensionRendererMode(extensionRendererMode: Int): DefaultRenderersFactory = this
    fun setEnableDecoderFallback(enableDecoderFallback: Boolean): DefaultRenderersFactory = this

    protected open fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioOutputPlaybackParameters: Boolean): AudioSink? =
        DefaultAudioSink.Builder(context).build()

    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer> {
        // The sink is built and dropped and no renderers are returned, unlike media3, which builds
        // video, audio, text and metadata renderers.
        buildAudioSink(context, false, false)
        return emptyArray()
    }

    companion object {
        const val EXTENSION_RENDERER_MODE_OFF = 0
        const val EXTENSION_RENDERER_MODE_ON = 1
    }
}
