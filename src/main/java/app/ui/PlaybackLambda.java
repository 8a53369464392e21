/*
 * Holds the arguments of one of two drawing calls and makes the call when invoke runs. The first
 * constructor sets variant 0 and forwards an item, two callbacks, a modifier, flag and a change
 * mask to MediaComponents.drawBadge. The second sets variant 1: it reads the current item and an
 * entry list from two state holders and passes them to PlayerScreensKt.ChannelBanner. With them go
 * a 1-based position, a total and the controller's timeshift lag. Fields are shared between the
 * variants, so each one's meaning depends on which constructor ran.
 */
package app.ui;

import app.ui2.PlayerScreensKt;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;
import java.util.List;
import y0.o2_2;

public final class PlaybackLambda implements o6.e_2 {
   public final int variant;
   /**
    * Holds a change mask in variant 0 and a zero-based list index in variant 1.
    */
   public final int indexOrChanged;
   public final Object itemOrList;
   public final Object callbackOrController;
   public final boolean flag;
   public final Object callbackOrItemState;
   public final Object modifierOrListState;

   public PlaybackLambda(MediaItemData item, o6.a_2 onAction, p1.p_2 modifier, boolean flag, o6.a_2 onSecondaryAction, int changed) {
      this.variant = 0;
      this.itemOrList = item;
      this.callbackOrController = onAction;
      this.modifierOrListState = modifier;
      this.flag = flag;
      this.callbackOrItemState = onSecondaryAction;
      this.indexOrChanged = changed;
   }

   public PlaybackLambda(int index, List items, LunaPlayerController controller, boolean flag, y0.a1_2 itemState, y0.a1_2 listState) {
      this.variant = 1;
      this.indexOrChanged = index;
      this.itemOrList = items;
      this.callbackOrController = controller;
      this.flag = flag;
      this.callbackOrItemState = itemState;
      this.modifierOrListState = listState;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0: {
            MediaItemData item = (MediaItemData) this.itemOrList;
            o6.a_2 onAction = (o6.a_2) this.callbackOrController;
            p1.p_2 modifier = (p1.p_2) this.modifierOrListState;
            o6.a_2 onSecondaryAction = (o6.a_2) this.callbackOrItemState;
            y0.k_2 composer = (y0.k_2) o;
            // Bit 1 is ORed into the stored mask before it goes through y0.q_2.H and on to
            // drawBadge.
            int changed = y0.q_2.H(this.indexOrChanged | 1);
            MediaComponents.drawBadge(item, onAction, modifier, this.flag, onSecondaryAction, composer, changed);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            List items = (List) this.itemOrList;
            LunaPlayerController controller = (LunaPlayerController) this.callbackOrController;
            o2_2 itemState = (y0.a1_2) this.callbackOrItemState;
            o2_2 listState = (y0.a1_2) this.modifierOrListState;
            y0.k_2 composer = (y0.k_2) o;
            // Unboxing throws NullPointerException if o1 is null.
            int changed = (Integer) o1;
            // This is false only when bit 2 is set and bit 1 is clear: changed 2 gives false,
            // while 0 or 3 give true.
            boolean shouldCompose = (changed & 3) != 2;
            y0.g0_2 composerImpl = (y0.g0_2) composer;
            if (composerImpl.U(changed & 1, shouldCompose)) {
               MediaItemData current = (MediaItemData) itemState.getValue();
               int index = this.indexOrChanged;
               // Converts to a 1-based position, and any negative index falls back to 1. Example:
               // index 4 gives 5, and index -1 gives 1.
               int position = index >= 0 ? index + 1 : 1;
               int size = items.size();
               // An empty items list yields a total of 1, never 0.
               int total = size >= 1 ? size : 1;
               List entries = (List) listState.getValue();
               // A null controller reports 0 seconds behind instead of failing.
               long behindSec = controller != null ? controller.getTimeshiftBehindSec() : 0L;
               PlayerScreensKt.ChannelBanner(current, position, total, entries, behindSec, this.flag, null, composer, MediaItemData.$stable);
            } else {
               composerImpl.X();
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
