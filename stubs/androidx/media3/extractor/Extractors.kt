// Stand-in for media3's extractor types (not served here): ExtractorInput, ExtractorOutput (the
// tracks an extractor finds, each a TrackOutput given its Format, and its SeekMap), PositionHolder, SeekPoint, ExtractorsFactory and DefaultExtractorsFactory. The default factory
// makes the one extractor held here, Matroska's (it reads a file's layout, not its samples).
package androidx.media3.extractor

import android.net.Uri
import androidx.media3.extractor.text.SubtitleParser

interface ExtractorInput {
    /** C.LENGTH_UNSET (-1) when not known. */
    val length: Long
    val position: Long
    /** Reads up to [length] bytes (at least one), or C.RESULT_END_OF_INPUT. */
    fun read(target: ByteArray, offset: Int, length: Int): Int
    /** Throws EOFException when the input ends first. */
    fun readFully(target: ByteArray, offset: Int, length: Int)
    fun peek(target: ByteArray, offset: Int, length: Int): Int
    fun resetPeekPosition()
    fun skipFully(length: Int)
}

interface ExtractorOutput {
    /** The output of the track [id], of C.TRACK_TYPE_* [type]; samples are not read here, only its format. */
    fun track(id: Int, type: Int): TrackOutput
    /** All tracks have been given. */
    fun endTracks()
    fun seekMap(seekMap: SeekMap)
}

fun interface TrackOutput {
    fun format(format: androidx.media3.common.Format)
}

class PositionHolder {
    var position = 0L
}

class SeekPoint(val timeUs: Long, val position: Long)

interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>
    fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor>
    fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory): ExtractorsFactory
    fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean): ExtractorsFactory
}

class DefaultExtractorsFactory : ExtractorsFactory {
    fun setConstantBitrateSeekingEnabled(constantBitrateSeekingEnabled: Boolean) = this
    fun setTsExtractorFlags(flags: Int) = this
    override fun createExtractors(): Array<Extractor> = arrayOf(androidx.media3.extractor.mkv.MatroskaExtractor())
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>) = createExtractors()
    override fun setSubtitleParserFactory(subtitleParserFactory: SubtitleParser.Factory) = this
    override fun experimentalSetTextTrackTranscodingEnabled(textTrackTranscodingEnabled: Boolean) = this
}
