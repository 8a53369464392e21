/*
 * Replays one stored button call when invoke runs. Variant 0 draws
 * UiComponents.INSTANCE.BackButton and every other variant draws TrailerButton, both with the same
 * onClick, modifier, label and size.
 */
package app.ui;

public final class SyncOverlayLambda implements o6.e_2 {
   public final int variant;
   public final o6.a_2 onClick;
   public final p1.p_2 modifier;
   public final String label;
   public final float size;
   public final int changed;

   public SyncOverlayLambda(o6.a_2 onClick, p1.p_2 modifier, String label, float size, int changed, int variant) {
      this.variant = variant;
      this.onClick = onClick;
      this.modifier = modifier;
      this.label = label;
      this.size = size;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0: {
            y0.k_2 composer = (y0.k_2) o;
            int updated = y0.q_2.H(this.changed | 1);
            // onClick is cast to kotlin Function0 only when invoke runs, so an o6.a_2 that does
            // not implement it throws ClassCastException here rather than in the constructor.
            UiComponents.INSTANCE.BackButton((kotlin.jvm.functions.Function0) this.onClick, this.modifier, this.label, this.size);
            break;
         }
         default: {
            y0.k_2 composer = (y0.k_2) o;
            int updated = y0.q_2.H(this.changed | 1);
            UiComponents.INSTANCE.TrailerButton((kotlin.jvm.functions.Function0) this.onClick, this.modifier, this.label, this.size);
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
