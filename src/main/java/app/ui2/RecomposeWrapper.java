/*
 * Calls CatalogScreensKt.ProfileAvatar with the two stored ints, title then imageUrl, and returns
 * Unit. A flag argument that is not an Integer throws ClassCastException.
 */
package app.ui2;

public final class RecomposeWrapper implements o6.e_2 {
    public final int title;
    public final int imageUrl;
    public final int changed;

    public RecomposeWrapper(int title, int imageUrl, int changed) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.k_2 composer = (y0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = y0.q_2.H(changed | 1);
        CatalogScreensKt.ProfileAvatar(title, imageUrl);
        return kotlin.Unit.INSTANCE;
    }
}
