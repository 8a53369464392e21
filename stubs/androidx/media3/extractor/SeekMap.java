// Stand-in for media3's SeekMap (not served here): maps a time to the byte position to read from.
// Java like the real one, so Kotlin callers read isSeekable() and getDurationUs() as properties.
package androidx.media3.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    final class SeekPoints {
        public final SeekPoint first;

        public SeekPoints(SeekPoint point) {
            this.first = point;
        }
    }
}
