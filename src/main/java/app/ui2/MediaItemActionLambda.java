/*
 * Content lambda that, depending on mode, shows a movie item, a channel screen or a series episode
 * list for the captured view model and item. Only mode 0 passes on the composer and the captured
 * changed bits. Modes 1 and 2 call their screens with just the view model and item.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;

import kotlin.jvm.functions.Function2;
import runtime.Composer;
import kotlin.Unit;

public final class MediaItemActionLambda implements Function2 {
    public final int mode;
    public final CatalogViewModel viewModel;
    public final MediaItemData item;
    public final int changed;

    public MediaItemActionLambda(CatalogViewModel catalogViewModel, MediaItemData mediaItemData, int i, int i2) {
        // Mode is the last parameter and the changed bits come third: 0 picks the movie card, 1
        // the channel screen, any other value the episode list.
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
                // changed | 1 forces bit 0 before the value goes through H; for example, 4 becomes
                // 5, and 5 stays 5.
                MovieCardsKt.showMovieItem(this.viewModel, this.item, (y0.k_2) composer, y0.q_2.H(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerScreensKt.ChannelScreen(this.viewModel, this.item);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                MediaComponents.SeriesEpisodeList(this.viewModel, this.item);
                return Unit.INSTANCE;
        }
    }
}
