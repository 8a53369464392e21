/*
 * Converts a position on a timeline into a seek. The x coordinate divided by the timeline width
 * gives a fraction of duration; that time is clamped to [0, duration] and sent to the player
 * controller.
 */
package app.ui2;

import kotlin.Unit;
import app.coordinates.Coordinates;
import app.coordinates.NodeCoordinates;
import app.function.Action1;
import app.geometry.Position;
import app.math.ClampUtil;
import com.cyratra.tv.player.LunaPlayerController;

public final class SeekCallback implements Action1 {
   public final long duration;
   public final Coordinates timeline;
   public final LunaPlayerController controller;

   public SeekCallback(long duration, Coordinates timeline, LunaPlayerController controller) {
      this.duration = duration;
      this.timeline = timeline;
      this.controller = controller;
   }

   public Unit invoke(Position position) {
      long duration = this.duration;
      // A zero or negative duration or width skips the seek, which also avoids dividing by a zero
      // width.
      if(duration > 0L) {
         NodeCoordinates coordinates = (NodeCoordinates)this.timeline;
         if((int)(coordinates.size >> 32) > 0) {
            // Example: x = 150 on a width of 600 with duration 120000 seeks to 30000; an x past
            // either edge clamps to 0 or to duration.
            long target = ClampUtil.clamp((long)((float)Float.intBitsToFloat((int)(position.packed >> 32)) / (float)((int)(coordinates.size >> 32)) * (float)duration), 0L, duration);
            LunaPlayerController controller = this.controller;
            // A null controller makes the callback do nothing.
            if(controller != null) {
               controller.seekTo(target, true);
            }
         }
      }

      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object position) {
      return this.invoke((Position)position);
   }
}
