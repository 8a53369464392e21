/*
 * Stores the arguments for one WatchlistButton call and makes that call on UiComponents.INSTANCE
 * each time invoke runs, returning kotlin.Unit.
 */
package app.ui;

public final class OverlayActionLambda implements o6.e_2 {
   public final boolean active;
   public final o6.a_2 onClick;
   public final p1.p_2 modifier;
   public final float size;
   public final int changed;

   public OverlayActionLambda(boolean active, o6.a_2 onClick, p1.p_2 modifier, float size, int changed) {
      this.active = active;
      this.onClick = onClick;
      this.modifier = modifier;
      this.size = size;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      y0.k_2 composer = (y0.k_2) o;
      int updated = y0.q_2.H(this.changed | 1);
      // onClick is cast to kotlin Function0 here, so an o6.a_2 that does not implement it throws
      // ClassCastException on invoke, not in the constructor.
      UiComponents.INSTANCE.WatchlistButton(this.active, (kotlin.jvm.functions.Function0) this.onClick, this.modifier, this.size);
      return kotlin.Unit.INSTANCE;
   }
}
