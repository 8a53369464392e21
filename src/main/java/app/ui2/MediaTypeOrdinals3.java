/*
 * At class load, builds an int table indexed by MediaType ordinal that gives LIVE, MOVIE, SERIES
 * and EPISODE the values 1 to 4.
 */
package app.ui2;

import com.cyratra.tv.data.MediaType;

/** Maps MediaType ordinals to switch case labels. */
public abstract class MediaTypeOrdinals3 {

    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        // The table is sized from values(), so unlisted constants keep 0. Catching
        // NoSuchFieldError leaves a missing constant's slot at 0 instead of failing class
        // initialization.
        int[] ordinals = new int[MediaType.values().length];
        try {
            ordinals[MediaType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MediaType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyratra$tv$data$MediaType = ordinals;
    }
}
