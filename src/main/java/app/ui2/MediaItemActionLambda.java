package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;

import o6.Function2;
import y0.Composer;
import z5.Unit;

/**
 * Mode 0 shows showMovieItem, mode 1 ChannelScreen, and any other mode SeriesEpisodeList. All
 * receive the same viewModel, item and changed value with bit 0 set.
 */
public final class MediaItemActionLambda implements Function2 {
    public final int mode;
    public final CatalogViewModel viewModel;
    public final MediaItemData item;
    public final int changed;

    /**
     * Argument order matters: the third argument is changed and the fourth is mode.
     */
    public MediaItemActionLambda(CatalogViewModel catalogViewModel, MediaItemData mediaItemData, int i, int i2) {
        this.mode = i2;
        this.viewModel = catalogViewModel;
        this.item = mediaItemData;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MovieCardsKt.showMovieItem(this.viewModel, this.item, composer, y0.q_2.H(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerScreensKt.ChannelScreen(this.viewModel, this.item, composer2, y0.q_2.H(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                SeriesDetailsScreensKt.SeriesEpisodeList(this.viewModel, this.item, composer3, y0.q_2.H(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
