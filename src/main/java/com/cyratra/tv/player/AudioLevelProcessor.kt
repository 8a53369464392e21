package com.cyratra.tv.player

import androidx.media3.common.audio.AudioProcessor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

/**
 * Dynamic range levelling of 16-bit PCM, in the mode of [AudioLevelSettings]: loud passages are
 * compressed above a threshold, everything is lifted by a make-up gain, and peaks are held under
 * full scale. Mode 0 passes the audio through untouched.
 */
class AudioLevelProcessor : AudioProcessor {
    private var format = AudioProcessor.AudioFormat(0, 0, 0)
    private var output: ByteBuffer = EMPTY
    private var inputEnded = false
    /** Smoothed peak level of the recent frames, 0..1 of full scale. */
    private var envelope = 0.0

    override fun configure(inputAudioFormat: AudioProcessor.AudioFormat): AudioProcessor.AudioFormat {
        format = inputAudioFormat
        return inputAudioFormat
    }

    override fun isActive() = format.encoding == ENCODING_PCM_16BIT && format.channelCount > 0

    override fun queueInput(inputBuffer: ByteBuffer) {
        val mode = AudioLevelSettings.mode
        val out = ByteBuffer.allocate(inputBuffer.remaining()).order(ByteOrder.nativeOrder())
        val input = inputBuffer.order(ByteOrder.nativeOrder())
        if (mode == 0) {
            out.put(input)
        } else {
            val (threshold, ratio, makeup) = MODES[mode.coerceIn(1, MODES.lastIndex)]
            val channels = format.channelCount.coerceAtLeast(1)
            val frame = ShortArray(channels)
            while (input.remaining() >= channels * 2) {
                var peak = 0.0
                for (c in 0 until channels) {
                    frame[c] = input.short
                    peak = maxOf(peak, abs(frame[c].toDouble()) / FULL_SCALE)
                }
                // Fast attack, slow release: a sudden blast is caught at once, speech recovers slowly.
                envelope = if (peak > envelope) envelope + (peak - envelope) * ATTACK else envelope + (peak - envelope) * RELEASE
                val levelDb = 20 * log10(envelope.coerceAtLeast(1e-6))
                val overDb = (levelDb - threshold).coerceAtLeast(0.0)
                val gain = 10.0.pow((makeup - overDb + overDb / ratio) / 20)
                for (c in 0 until channels) {
                    out.putShort((frame[c] * gain).coerceIn(-CEILING, CEILING).toInt().toShort())
                }
            }
            out.put(input)
        }
        out.flip()
        output = out
    }

    override fun queueEndOfStream() { inputEnded = true }

    override fun getOutput(): ByteBuffer {
        val out = output
        output = EMPTY
        return out
    }

    override fun isEnded() = inputEnded && !output.hasRemaining()

    override fun flush() {
        output = EMPTY
        inputEnded = false
        envelope = 0.0
    }

    override fun reset() {
        flush()
        format = AudioProcessor.AudioFormat(0, 0, 0)
    }

    private companion object {
        /** android.media.AudioFormat.ENCODING_PCM_16BIT */
        const val ENCODING_PCM_16BIT = 2
        const val FULL_SCALE = 32768.0
        /** Peaks stay 0.2 dB under full scale. */
        const val CEILING = 32000.0
        const val ATTACK = 0.2
        const val RELEASE = 0.0005
        val EMPTY: ByteBuffer = ByteBuffer.allocate(0)

        /** Per mode: threshold (dBFS), ratio, make-up gain (dB). Index 0 (off) is never read. */
        val MODES = listOf(
            Triple(0.0, 1.0, 0.0),
            Triple(-18.0, 2.0, 4.0),   // Padrão (+volume)
            Triple(-24.0, 3.0, 6.0),   // Fala clara
            Triple(-30.0, 6.0, 9.0),   // Noturno
        )
    }
}
