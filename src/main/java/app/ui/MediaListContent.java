/*
 * Draws one list element per call. c receives a scope, an index, a composer and a change mask, and
 * takes the element at that index from items. It pairs that element with onItemClick in a click
 * action and hands both to a drawing call. variant picks the element type and layout: 0 draws
 * StreamingPlatform tiles, 1 a MediaItemData play row, 2 a SportsScreen channel tile, and any
 * other value a poster. The action object is read back from the composer and reused, and it is
 * rebuilt and stored only when an input check returns true or the read-back value is y0.j_2.a.
 */
package app.ui;

import app.sports.ui2.PlatformTileContent;
import app.ui2.MediaItemClickAction3;
import app.ui2.MediaItemClickAction4;
import app.ui2.MediaItemClickAction5;
import app.ui2.MediaItemPlayRow;
import app.ui2.MediaItemPosterContent;
import app.ui2.SportsScreen;
import com.cyratra.tv.data.MediaItemData;

import java.util.List;

public final class MediaListContent implements o6.g_2 {
   /**
    * Picks the branch in c. 0, 1 and 2 each have their own case, and any other value, negatives
    * included, uses the poster branch.
    */
   public final int variant;
   /**
    * Elements must match the variant: StreamingPlatform for 0, MediaItemData otherwise. A mismatch
    * fails the cast in c with ClassCastException.
    */
   public final List items;
   /**
    * Captured, together with one element, into that element's action. The action is rebuilt when
    * the h check on this callback returns true.
    */
   public final o6.c_2 onItemClick;

   public MediaListContent(List items, o6.c_2 onItemClick, int variant) {
      this.variant = variant;
      this.items = items;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object c(Object o, Object o1, Object o2, Object o3) {
      // All four branches share the same mask arithmetic and differ only in the element cast, the
      // action class and the drawing call.
      switch (this.variant) {
         case 0: {
            a0.c_2 scope = (a0.c_2) o;
            int index = ((Number) o1).intValue();
            y0.k_2 composer = (y0.k_2) o2;
            int changed = ((Number) o3).intValue();
            int dirty;
            // When neither bit of mask 6 (values 2 and 4) is set in changed, dirty becomes changed
            // ORed with 4 if h(scope) is true or with 2 if it is false. Otherwise changed is kept
            // as is.
            if ((changed & 6) == 0) {
               dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            // The same rule applies to mask 0x30, adding 32 when f(index) is true and 16 when it
            // is false. The test reads changed rather than dirty, but the two agree on these bits
            // because the step above only touches bits 2 and 4.
            if ((changed & 0x30) == 0) {
               dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
            }

            // 0x93 keeps bits 128, 16, 2 and 1, so the result is false only when 128, 16 and 2 are
            // set and 1 is clear. Example: changed 128 with h false and f false gives dirty 146,
            // so this is false. With f true, dirty is 162, 162 & 0x93 = 130, and the result is
            // true.
            boolean shouldCompose = (dirty & 0x93) != 146;
            y0.g0_2 composerImpl = (y0.g0_2) composer;
            // When U returns false, the else branch calls X and nothing is drawn for this index.
            if (composerImpl.U(dirty & 1, shouldCompose)) {
               // get throws IndexOutOfBoundsException for an index outside items, and the cast
               // fails if the element is not a StreamingPlatform.
               StreamingPlatform platform = (StreamingPlatform) this.items.get(index);
               composerImpl.d0(1320584439);
               p1.p_2 tileModifier = y.w0_2.f(y.w0_2.l(p1.m_2.a, 114), 44);
               float cornerRadius = 8;
               o6.c_2 onClick = this.onItemClick;
               // Bitwise | rather than || makes both the h and the j check run, whatever the first
               // one returns.
               boolean inputsChanged = composerImpl.h(onClick) | composerImpl.j(platform);
               Object action = composerImpl.R();
               // A new CallbackAction is made and stored with n0 when either check returned true
               // or the read-back value is the y0.j_2.a object. Otherwise the action read back is
               // reused.
               if (inputsChanged || action == y0.j_2.a) {
                  action = new CallbackAction(0, onClick, platform);
                  composerImpl.n0(action);
               }

               // Only this branch passes 1.04F as the fourth argument, along with the trailing
               // ints 805506480 and 464. The button body is a PlatformTileContent built with 3 and
               // the platform.
               FocusBorderSupport.focusableButton((o6.a_2) action, tileModifier, cornerRadius, 1.04F, 0.0F, false, null, false,
                     j1.m_2.d(870243467, new PlatformTileContent(3, platform), composer), composer, 805506480, 464);
               // Each compose path through a case calls d0 once before drawing and q(false) once
               // after it.
               composerImpl.q(false);
            } else {
               composerImpl.X();
            }

            return kotlin.Unit.INSTANCE;
         }
         case 1: {
            a0.c_2 scope = (a0.c_2) o;
            int index = ((Number) o1).intValue();
            y0.k_2 composer = (y0.k_2) o2;
            int changed = ((Number) o3).intValue();
            int dirty;
            if ((changed & 6) == 0) {
               dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 0x30) == 0) {
               dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
            }

            boolean shouldCompose = (dirty & 0x93) != 146;
            y0.g0_2 composerImpl = (y0.g0_2) composer;
            if (composerImpl.U(dirty & 1, shouldCompose)) {
               // Same flow as case 0, but with a MediaItemData element, a MediaItemClickAction3
               // action and a MediaItemPlayRow as the button body.
               MediaItemData data = (MediaItemData) this.items.get(index);
               composerImpl.d0(317147630);
               o6.c_2 onClick = this.onItemClick;
               boolean inputsChanged = composerImpl.h(onClick) | composerImpl.j(data);
               Object action = composerImpl.R();
               if (inputsChanged || action == y0.j_2.a) {
                  action = new MediaItemClickAction3(onClick, data);
                  composerImpl.n0(action);
               }

               FocusBorderSupport.focusableButton((o6.a_2) action, y.w0_2.f(y.w0_2.d(p1.m_2.a, 1.0F), 40), 10, 0.0F, 0.0F, false, null, false,
                     j1.m_2.d(-2028346668, new MediaItemPlayRow(data), composer), composer, 805503408, 472);
               composerImpl.q(false);
            } else {
               composerImpl.X();
            }

            return kotlin.Unit.INSTANCE;
         }
         case 2: {
            a0.c_2 scope = (a0.c_2) o;
            int index = ((Number) o1).intValue();
            y0.k_2 composer = (y0.k_2) o2;
            int changed = ((Number) o3).intValue();
            int dirty;
            if ((changed & 6) == 0) {
               dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 0x30) == 0) {
               dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
            }

            boolean shouldCompose = (dirty & 0x93) != 146;
            y0.g0_2 composerImpl = (y0.g0_2) composer;
            if (composerImpl.U(dirty & 1, shouldCompose)) {
               MediaItemData data = (MediaItemData) this.items.get(index);
               composerImpl.d0(-988481076);
               o6.c_2 onClick = this.onItemClick;
               boolean inputsChanged = composerImpl.h(onClick) | composerImpl.j(data);
               Object action = composerImpl.R();
               if (inputsChanged || action == y0.j_2.a) {
                  // MediaItemClickAction4 takes an extra 0 beside the callback and the item.
                  action = new MediaItemClickAction4(onClick, data, 0);
                  composerImpl.n0(action);
               }

               // The only branch that skips FocusBorderSupport. SportsScreen.drawChannelTile
               // receives the item, the cached action and MediaItemData.$stable.
               SportsScreen.drawChannelTile(data, (o6.a_2) action, composer, MediaItemData.$stable);
               composerImpl.q(false);
            } else {
               composerImpl.X();
            }

            return kotlin.Unit.INSTANCE;
         }
         default: {
            a0.c_2 scope = (a0.c_2) o;
            int index = ((Number) o1).intValue();
            y0.k_2 composer = (y0.k_2) o2;
            int changed = ((Number) o3).intValue();
            int dirty;
            if ((changed & 6) == 0) {
               dirty = (((y0.g0_2) composer).h(scope) ? 4 : 2) | changed;
            } else {
               dirty = changed;
            }

            if ((changed & 0x30) == 0) {
               dirty |= ((y0.g0_2) composer).f(index) ? 32 : 16;
            }

            boolean shouldCompose = (dirty & 0x93) != 146;
            y0.g0_2 composerImpl = (y0.g0_2) composer;
            if (composerImpl.U(dirty & 1, shouldCompose)) {
               MediaItemData data = (MediaItemData) this.items.get(index);
               composerImpl.d0(-592759489);
               o6.c_2 onClick = this.onItemClick;
               boolean inputsChanged = composerImpl.h(onClick) | composerImpl.j(data);
               Object action = composerImpl.R();
               if (inputsChanged || action == y0.j_2.a) {
                  action = new MediaItemClickAction5(onClick, data);
                  composerImpl.n0(action);
               }

               // Same call shape as case 1, but with 42 instead of 40 and a MediaItemPosterContent
               // body.
               FocusBorderSupport.focusableButton((o6.a_2) action, y.w0_2.f(y.w0_2.d(p1.m_2.a, 1.0F), 42), 10, 0.0F, 0.0F, false, null, false,
                     j1.m_2.d(294934207, new MediaItemPosterContent(data), composer), composer, 805503408, 472);
               composerImpl.q(false);
            } else {
               composerImpl.X();
            }

            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
