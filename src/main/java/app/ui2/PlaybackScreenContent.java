/*
 * Outer content lambda for the playback screen. It holds every value the screen body needs and,
 * when the composer test passes, calls y.a_2.a with a modifier chain and a PlaybackScreenBody
 * wrapped by j1.m_2.d under a fixed key. The modifier chain starts from y.w0_2.c, combines it with
 * a composer-derived value and true through s.n_2.q, and then passes 12 and 8 to y.a_2.l. The
 * captured fields reach PlaybackScreenBody in constructor order and are not read otherwise.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PlaybackScreenContent implements Function2 {
    public final MediaItemData item;
    public final ArrayList items;
    public final CatalogViewModel viewModel;
    public final LunaPreferences.PlaybackState playbackState;
    public final boolean enabled;
    public final MutableState firstState;
    public final MutableState secondState;
    public final CoroutineScope scope;
    public final MutableState thirdState;
    public final MediaItemData otherItem;
    public final u1.u_2 focusRequester;
    public final MutableState fourthState;

    public PlaybackScreenContent(final MediaItemData item, final ArrayList items, final CatalogViewModel viewModel, final LunaPreferences.PlaybackState playbackState, final boolean enabled, final MutableState firstState, final MutableState secondState, final CoroutineScope scope, final MutableState thirdState, final MediaItemData otherItem, final u1.u_2 focusRequester, final MutableState fourthState) {
        this.item = item;
        this.items = items;
        this.viewModel = viewModel;
        this.playbackState = playbackState;
        this.enabled = enabled;
        this.firstState = firstState;
        this.secondState = secondState;
        this.scope = scope;
        this.thirdState = thirdState;
        this.otherItem = otherItem;
        this.focusRequester = focusRequester;
        this.fourthState = fourthState;
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object o, final java.lang.Object o2) {
        final Composer composer = (Composer) o;
        final int changed = ((Integer) o2).intValue();
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        // changed 3 gives U(1, true) and builds the body, while changed 2 gives U(0, false) and
        // goes to X instead.
        if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
            // A new PlaybackScreenBody is made on each pass from the current field values, while
            // the key -82753669 and the flag values 3072 and 6 stay fixed.
            y.a_2.a(y.a_2.l(s.n_2.q(y.w0_2.c, s.n_2.p(composer), true), 12, 8), null, false, j1.m_2.d(-82753669, new PlaybackScreenBody(this.item, this.items, this.viewModel, this.playbackState, this.enabled, this.firstState, this.secondState, this.scope, this.thirdState, this.otherItem, this.focusRequester, this.fourthState), composer), composer, 3072, 6);
        }
        else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}
