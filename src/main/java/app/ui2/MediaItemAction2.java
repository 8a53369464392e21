package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;

/**
 * No-argument action on one item of the view model; kind picks what is done with it. Kind 3 is
 * the category grid's card: it opens the item's details. Kinds 6 and 7 are a live channel row's
 * heart and long press: they toggle the channel's favourite.
 */
public final class MediaItemAction2 implements o6.a_2 {
    public final CatalogViewModel viewModel;
    public final MediaItemData item;
    public final int kind;

    public MediaItemAction2(CatalogViewModel viewModel, MediaItemData item, int kind) {
        this.viewModel = viewModel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                viewModel.openDetails(item);
                return kotlin.Unit.INSTANCE;
            case 6:
            case 7:
                viewModel.toggleFavorite(item);
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("MediaItemAction2 kind " + kind);
        }
    }
}
