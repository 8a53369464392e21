// Stand-in for media3's Matroska extractor (not served here): the type the project checks for.
// No container is demuxed here.
package androidx.media3.extractor.mkv

import androidx.media3.extractor.Extractor

abstract class MatroskaExtractor : Extractor
