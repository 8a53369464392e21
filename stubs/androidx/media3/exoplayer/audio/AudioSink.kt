// Stand-in for media3's audio sink types (not served here). Nothing is decoded here, so the sink
// only holds the audio processors it was built with.
package androidx.media3.exoplayer.audio

import android.content.Context
import androidx.media3.common.audio.AudioProcessor

interface AudioSink

interface AudioRendererEventListener

class DefaultAudioSink private constructor(val audioProcessors: List<AudioProcessor>) : AudioSink {
    class Builder(context: Context) {
        private var processors = emptyList<AudioProcessor>()
        fun setEnableFloatOutput(enableFloatOutput: Boolean) = this
        fun setEnableAudioOutputPlaybackParameters(enableAudioOutputPlaybackParameters: Boolean) = this
        fun setAudioProcessors(audioProcessors: Array<AudioProcessor>) = apply { processors = audioProcessors.toList() }
        fun build() = DefaultAudioSink(processors)
    }
}
