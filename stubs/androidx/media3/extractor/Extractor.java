// Stand-in for media3's Extractor (not served here): reads a container from an ExtractorInput.
// Java like the real one, so Kotlin callers read getUnderlyingImplementation() as a property.
// Nothing is demuxed here: the Matroska stand-in reads a file's layout, and the project's own
// extractors implement and wrap it.
package androidx.media3.extractor;

import java.io.IOException;

public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input) throws IOException;

    void init(ExtractorOutput output);

    /** Returns RESULT_CONTINUE, RESULT_END_OF_INPUT, or RESULT_SEEK with the position in seekPosition. */
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long position, long timeUs);

    void release();

    default Extractor getUnderlyingImplementation() {
        return this;
    }
}
