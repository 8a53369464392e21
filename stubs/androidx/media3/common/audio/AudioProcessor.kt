// Stand-in for media3's AudioProcessor (not served here): a stage that takes PCM buffers and hands
// back processed ones. Nothing is decoded here, so only the project's own processors (audio
// levelling) implement and run it.
package androidx.media3.common.audio

import java.nio.ByteBuffer

interface AudioProcessor {
    class AudioFormat(val sampleRate: Int, val channelCount: Int, val encoding: Int)

    /** Returns the format this processor outputs for [inputAudioFormat]. */
    fun configure(inputAudioFormat: AudioFormat): AudioFormat
    fun isActive(): Boolean
    fun queueInput(inputBuffer: ByteBuffer)
    fun queueEndOfStream()
    fun getOutput(): ByteBuffer
    fun isEnded(): Boolean
    fun flush()
    fun reset()
}
