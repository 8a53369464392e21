/*
 * Click action for a catalog media item. When isTv is set it calls
 * CatalogScreensKt.onChannelSelected with the fallback item, view model, mutable state and item.
 * Otherwise it hands the item's id to onSelect. Both switch cases hold the same code, so branch
 * does not change the result.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;

public final class MediaItemClickAction implements o6.a_2 {

    public final int branch;
    public final boolean isTv;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final MediaItemData item;
    public final MediaItemData fallbackItem;
    public final CatalogViewModel context;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Parameters arrive in a different order from the fields, and the one named context is the
     * CatalogViewModel.
     */
    public MediaItemClickAction(boolean isTv, MediaItemData item, kotlin.jvm.functions.Function1 onSelect, MediaItemData fallbackItem, CatalogViewModel context, androidx.compose.runtime.MutableState state, int branch) {
        this.isTv = isTv;
        this.item = item;
        this.onSelect = onSelect;
        this.fallbackItem = fallbackItem;
        this.context = context;
        this.state = state;
        this.branch = branch;
    }

    @Override
    public Object invoke() {
        switch (this.branch) {
            case 0: {
                if (this.isTv) {
                    CatalogScreensKt.onChannelSelected(this.fallbackItem, this.context, this.state, this.item);
                } else {
                    // Only the id from item.getId() reaches onSelect, so item must be non-null
                    // here or a NullPointerException is thrown; any value onSelect returns is
                    // dropped.
                    this.onSelect.invoke(this.item.getId());
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                if (this.isTv) {
                    CatalogScreensKt.onChannelSelected(this.fallbackItem, this.context, this.state, this.item);
                } else {
                    this.onSelect.invoke(this.item.getId());
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
