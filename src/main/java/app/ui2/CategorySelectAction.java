/*
 * Forwards a chosen category to the catalog view model on invoke and passes only the category's
 * getId() value.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaCategory;

public final class CategorySelectAction implements o6.a_2 {
    public final CatalogViewModel $drawerFocus;
    public final MediaCategory $selectedDay;
    public final int classId;

    /**
     * The int picks the call: 0 means selectMovieCategory, and any other value, such as 1, means
     * selectSeriesCategory.
     */
    public CategorySelectAction(CatalogViewModel catalogViewModel, MediaCategory mediaCategory, int i) {
        this.classId = i;
        this.$drawerFocus = catalogViewModel;
        this.$selectedDay = mediaCategory;
    }

    @Override // o6.a_2
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$drawerFocus.selectMovieCategory(this.$selectedDay.getId());
                return kotlin.Unit.INSTANCE;
            default:
                this.$drawerFocus.selectSeriesCategory(this.$selectedDay.getId());
                return kotlin.Unit.INSTANCE;
        }
    }
}
