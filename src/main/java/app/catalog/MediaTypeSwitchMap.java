/*
 * Builds a table once, when the class loads, that maps each MediaType ordinal to a case number:
 * LIVE 1, MOVIE 2, SERIES 3 and EPISODE 4. Any constant not assigned here stays at 0.
 */
package app.catalog;

import com.cyratra.tv.data.MediaType;

// Ordinal lookup tables used by switch statements over enums
public abstract class MediaTypeSwitchMap {
    /**
     * The table is indexed by MediaType.ordinal() and sized to values().length, so every constant
     * has a slot. MOVIE's slot holds 2 whatever its ordinal is.
     */
    public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

    static {
        int[] iArr = new int[MediaType.values().length];
        // Each assignment sits in its own try. A NoSuchFieldError for one constant therefore
        // leaves only that slot at 0, and the remaining slots are still filled.
        try {
            iArr[MediaType.LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.MOVIE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.SERIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.EPISODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyratra$tv$data$MediaType = iArr;
        int[] sectionMap = new int[HomeSection.values().length];
        try {
            sectionMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[5] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[7] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            HomeSection home = HomeSection.HOME;
            sectionMap[8] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
