/*
 * Captures the arguments of CatalogScreensKt.TitledListSection so the section can be built later
 * from a two-argument invoke, which supplies the composer it receives.
 */
package app.ui2;

import app.catalog.CatalogViewModel;

import java.util.List;

public final class ListSectionContent implements o6.e_2 {

    public final String heading;
    /**
     * A raw List forwarded unchanged. Its element type is whatever TitledListSection expects.
     */
    public final List items;
    public final CatalogViewModel section;
    public final o6.c_2 onItemClick;
    public final u1.u_2 style;
    public final o6.a_2 trailing;

    public ListSectionContent(String heading, List items, CatalogViewModel section,
                               o6.c_2 onItemClick, u1.u_2 style,
                               o6.a_2 trailing, int unused) {
        this.heading = heading;
        this.items = items;
        this.section = section;
        this.onItemClick = onItemClick;
        this.style = style;
        this.trailing = trailing;
    }

    @Override
    public Object invoke(Object composer, Object ignoredHolder) {
        y0.k_2 composer2 = (y0.k_2) composer;
        ((Integer) ignoredHolder).intValue();

        // The last argument is always y0.q_2.H applied to the fixed value 197127. It does not
        // depend on the incoming Integer, which is only unboxed.
        CatalogScreensKt.TitledListSection(
                this.heading,
                this.items,
                this.section,
                this.onItemClick,
                this.style,
                this.trailing,
                composer2,
                y0.q_2.H(197127));

        return kotlin.Unit.INSTANCE;
    }
}
