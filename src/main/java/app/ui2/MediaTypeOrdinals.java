/*
 * Builds a table from each of four MediaType constants' ordinals to the case numbers 1 to 4, so a
 * switch can branch on fixed numbers; all other slots stay 0.
 */
package app.ui2;

import com.cyratra.tv.data.MediaType;

// Maps MediaType ordinals to switch case indexes.
public abstract class MediaTypeOrdinals {
    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        int[] mapping = new int[MediaType.values().length];
        // A constant absent at run time throws NoSuchFieldError; catching it leaves that slot 0
        // rather than failing class setup.
        try {
            mapping[MediaType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyratra$tv$data$MediaType = mapping;
    }
}
