/*
 * Builds, once at class initialization, an int table indexed by MediaType ordinal in which SERIES
 * gives 1, MOVIE gives 2 and every other constant stays 0.
 */
package app.ui;

import com.cyratra.tv.data.MediaType;

// Ordinal lookup table for switches over MediaType.
public abstract class MediaTypeMappings {
   public static final int[] $SwitchMap$com$cyratra$tv$data$MediaType;

   static {
      int[] map = new int[MediaType.values().length];
      // A NoSuchFieldError for a constant absent at run time is swallowed, which leaves its slot
      // at 0 instead of failing class initialization.
      try {
         map[MediaType.SERIES.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[MediaType.MOVIE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$cyratra$tv$data$MediaType = map;
   }
}
