/*
 * Click action for catalog items. Kinds 0 and 1 pass previousItem, owner, the MutableState and
 * item to CatalogScreensKt.onChannelSelected. Kind 2 adds the item to recents, stores the episode
 * id as the item's last episode in preferences, and navigates to a VodPlayerRoute. Because the
 * state field holds a different type per constructor, kind and constructor must match.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.catalog.CatalogViewModel;
import app.catalog.VodPlayerRoute;
import com.cyratra.tv.data.EpisodeData;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EpisodeSelectAction implements Function0 {
    public final MediaItemData item;
    /**
     * Holds a MutableState for kinds 0 and 1 and an EpisodeData for kind 2. Invoke casts it
     * according to kind.
     */
    public final Object state;
    public final MediaItemData previousItem;
    public final CatalogViewModel owner;
    public final int kind;

    // Records the episode as last watched and opens the player
    public EpisodeSelectAction(CatalogViewModel owner, MediaItemData item, EpisodeData episode, MediaItemData seriesItem) {
        this.kind = 2;
        this.owner = owner;
        this.item = item;
        this.state = episode;
        this.previousItem = seriesItem;
    }

    // onChannelSelected(...) variants
    public EpisodeSelectAction(MediaItemData item, MediaItemData previousItem, CatalogViewModel owner, MutableState state, int kind) {
        this.kind = kind;
        this.item = item;
        this.previousItem = previousItem;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MutableState state1 = (MutableState) state;
                MediaItemData item1 = this.item;
                CatalogScreensKt.onChannelSelected(previousItem, owner, state1, item1);
                return Unit.INSTANCE;
            case 1:
                MutableState state2 = (MutableState) state;
                MediaItemData item2 = this.item;
                CatalogScreensKt.onChannelSelected(previousItem, owner, state2, item2);
                return Unit.INSTANCE;
            default:
                CatalogViewModel owner2 = owner;
                MediaItemData item3 = this.item;
                // Recents and the last episode are recorded before navigating. The preference key
                // is this item's id, and the route is built from previousItem, the series item,
                // together with the episode.
                owner2.addRecent(item3);
                LunaPreferences preferences = owner2.repository.getPreferences();
                String id = item3.getId();
                EpisodeData episode = (EpisodeData) state;
                preferences.setLastEpisodeId(id, episode.getId());
                owner2.navigateTo(new VodPlayerRoute(previousItem, episode));
                return Unit.INSTANCE;
        }
    }
}
