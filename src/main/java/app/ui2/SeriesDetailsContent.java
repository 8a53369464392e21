/*
 * One class serves two roles, picked by mode. The fourteen-argument constructor fixes mode at 2
 * and stores series-details state. For it, invoke builds a SeriesDetailsScreen from those fields
 * under a fixed key when the composer test passes, and hands it with a modifier chain to y.a_2.a.
 * The sixteen-argument constructor puts lists, flags, text, callbacks and a content lambda into
 * the same Object fields and takes mode from its caller. Modes 0 and 1 cast those fields back for
 * MatchesTab. Field names match the first constructor's arguments, so in the matches role they
 * describe other contents.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class SeriesDetailsContent implements Function2 {
    /**
     * Always 2 in the series-details role. The matches constructor must be given 0 or 1, since any
     * other value reaches the default branch, whose casts expect MediaItemData, CatalogViewModel
     * and MutableState, not lists or strings.
     */
    public final int mode;
    /**
     * Declared Object so that both constructors can share one slot with different types; each
     * branch casts back to the type its own constructor stored.
     */
    public final Object item;
    public final Object viewModel;
    public final Object selectedSeason;
    public final Object devices;
    /**
     * The two booleans keep their slot in both roles: they are MatchesTab's third and fourth
     * arguments, and SeriesDetailsScreen's fifth and sixth.
     */
    public final boolean shouldScroll;
    public final boolean detailsLoading;
    public final Object selected;
    public final Object scope;
    public final Object details;
    public final Object firstEpisode;
    public final Object activeItem;
    public final Object onEpisodePlay;
    public final Object poster;
    public final Object expandedDeviceId;

    /**
     * Series-details role: each argument goes into the field with its own name, and mode is set to
     * 2 so that invoke takes the default branch for every object built here.
     */
    public SeriesDetailsContent(MediaItemData item, CatalogViewModel viewModel, MutableState selectedSeason,
            MutableState devices, boolean shouldScroll, boolean detailsLoading, MutableState selected,
            CoroutineScope scope, SeriesDetails details, MediaItemData firstEpisode, MutableState activeItem,
            Map onEpisodePlay, y0.y0_2 poster, u1.u_2 expandedDeviceId) {
        this.mode = 2;
        this.item = item;
        this.viewModel = viewModel;
        this.selectedSeason = selectedSeason;
        this.devices = devices;
        this.shouldScroll = shouldScroll;
        this.detailsLoading = detailsLoading;
        this.selected = selected;
        this.scope = scope;
        this.details = details;
        this.firstEpisode = firstEpisode;
        this.activeItem = activeItem;
        this.onEpisodePlay = onEpisodePlay;
        this.poster = poster;
        this.expandedDeviceId = expandedDeviceId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 and 1 are identical. Both pass the second constructor's arguments to
        // SportsComponents.MatchesTab in their original order. Note the reused slots: devices holds the
        // text, poster the map, selectedSeason the third list and expandedDeviceId the content.
        switch (this.mode) {
            case 0:
                List list = (List) this.item;
                List list2 = (List) this.viewModel;
                String str = (String) this.devices;
                Function1 action1 = (Function1) this.selected;
                Map map = (Map) this.poster;
                List list3 = (List) this.selectedSeason;
                Function1 action12 = (Function1) this.scope;
                Function1 action13 = (Function1) this.details;
                Function1 action14 = (Function1) this.firstEpisode;
                Function1 action15 = (Function1) this.activeItem;
                Function1 action16 = (Function1) this.onEpisodePlay;
                Function2 content = (Function2) this.expandedDeviceId;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = y0.q_2.H(196609);
                SportsComponents.MatchesTab(list, list2, this.shouldScroll, this.detailsLoading, str, action1, map, list3, action12, action13, action14, action15, action16, content);
                return Unit.INSTANCE;
            case 1:
                List list4 = (List) this.item;
                List list5 = (List) this.viewModel;
                String str2 = (String) this.devices;
                Function1 action17 = (Function1) this.selected;
                Map map2 = (Map) this.poster;
                List list6 = (List) this.selectedSeason;
                Function1 action18 = (Function1) this.scope;
                Function1 action19 = (Function1) this.details;
                Function1 action110 = (Function1) this.firstEpisode;
                Function1 action111 = (Function1) this.activeItem;
                Function1 action112 = (Function1) this.onEpisodePlay;
                Function2 content2 = (Function2) this.expandedDeviceId;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = y0.q_2.H(196609);
                SportsComponents.MatchesTab(list4, list5, this.shouldScroll, this.detailsLoading, str2, action17, map2, list6, action18, action19, action110, action111, action112, content2);
                return Unit.INSTANCE;
            default:
                // Uses the same masks as the playback content: changed 3 gives U(1, true) and
                // builds the screen, and changed 2 gives U(0, false) and goes to X.
                Composer composer3 = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer3;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // A new SeriesDetailsScreen is made on each pass from the current fields with
                    // the key 1293917929. The modifier starts from y.w0_2.c and passes 12, 0.0f
                    // and 2 to y.a_2.m, and 3078 and 6 are fixed flag values.
                    y.a_2.a(y.a_2.m(y.w0_2.c, 12, 0.0f, 2), null, false, j1.m_2.d(1293917929, new SeriesDetailsScreen((MediaItemData) this.item, (CatalogViewModel) this.viewModel, (MutableState) this.selectedSeason, (MutableState) this.devices, this.shouldScroll, this.detailsLoading, (MutableState) this.selected, (CoroutineScope) this.scope, (SeriesDetails) this.details, (MediaItemData) this.firstEpisode, (MutableState) this.activeItem, (Map) this.onEpisodePlay, (y0.y0_2) this.poster, (u1.u_2) this.expandedDeviceId), composer3), composer3, 3078, 6);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Matches role: mode is stored as given, and each argument is cast back in invoke from the
     * slot named below, so a slot change here needs the same change in cases 0 and 1.
     */
    public SeriesDetailsContent(List list, List secondList, boolean flag, boolean secondFlag, String text,
            Function1 onSelect, Map map, List thirdList, Function1 firstCallback, Function1 secondCallback,
            Function1 thirdCallback, Function1 fourthCallback, Function1 fifthCallback, Function2 content,
            int changed, int mode) {
        this.mode = mode;
        this.item = list;
        this.viewModel = secondList;
        this.shouldScroll = flag;
        this.detailsLoading = secondFlag;
        this.devices = text;
        this.selected = onSelect;
        this.poster = map;
        this.selectedSeason = thirdList;
        this.scope = firstCallback;
        this.details = secondCallback;
        this.firstEpisode = thirdCallback;
        this.activeItem = fourthCallback;
        this.onEpisodePlay = fifthCallback;
        this.expandedDeviceId = content;
    }
}
