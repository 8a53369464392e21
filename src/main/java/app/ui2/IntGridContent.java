/*
 * Keeps four ints and, when invoked, forwards them in constructor order to
 * SettingsScreen.SubtitlePreview, then returns kotlin.Unit.
 */
package app.ui2;

public final class IntGridContent implements o6.e_2 {

    public final int columns;
    public final int rows;
    public final int spacing;
    public final int padding;

    public IntGridContent(int columns, int rows, int spacing, int padding, int passthrough) {
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public Object invoke(Object composer, Object ignoredHolder) {
        // Both arguments are cast or unboxed first, so a null or non-Integer second argument fails
        // before the preview call.
        y0.k_2 composer2 = (y0.k_2) composer;
        ((Integer) ignoredHolder).intValue();

        SettingsScreen.SubtitlePreview(
                this.columns,
                this.rows,
                this.spacing,
                this.padding);

        return kotlin.Unit.INSTANCE;
    }
}
