/*
 * Static table from a MediaType ordinal to a small switch index: LIVE 1, MOVIE 2, SERIES 3,
 * EPISODE 4.
 */
package app.ui2;

import com.cyratra.tv.data.MediaType;

public abstract class MediaTypeMapping {
    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        // Sized by the enum's constant count, so every ordinal is a valid index; any constant not
        // assigned below stays 0.
        int[] mapping = new int[MediaType.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves
        // only that slot at 0.
        try {
            mapping[MediaType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MediaType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MediaType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[MediaType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$cyratra$tv$data$MediaType = mapping;
    }
}
