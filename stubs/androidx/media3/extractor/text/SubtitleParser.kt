// Stand-in for media3's SubtitleParser (not served here): only its factory type is passed around.
package androidx.media3.extractor.text

interface SubtitleParser {
    interface Factory
}
