/*
 * Forwards the stored flag and modifier, with the composer, to CatalogScreensKt.PlaceholderRow.
 * The stored change mask gets bit 0 set and is then passed through y0.q_2.H.
 */
package app.ui2;

public final class ToggleContent implements o6.e_2 {

    public final boolean enabled;
    public final p1.p_2 modifier;
    public final int changed;

    public ToggleContent(boolean enabled, p1.p_2 modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override public Object invoke(Object composer, Object changedHolder) {
        y0.k_2 composer2 = (y0.k_2) composer;
        ((Integer) changedHolder).intValue();

        // For example, a stored mask of 6 becomes 7 before H. The incoming Integer is unboxed but
        // plays no part in the call.
        CatalogScreensKt.PlaceholderRow(
                this.enabled,
                this.modifier,
                composer2,
                y0.q_2.H(this.changed | 1));

        return kotlin.Unit.INSTANCE;
    }
}
