/*
 * Item content for an indexed profile list. For a given index it fetches that profile and keeps
 * one click handler per profile across calls. It then draws a ProfileCard with the shared card
 * size and active index. The handler is a SettingsPreferenceAction with variant 2, built from the
 * view model, the profile and onSelected.
 */
package app.ui2;

import com.cyratra.tv.data.UserProfile;

import java.util.List;

import app.catalog.CatalogViewModel;

public final class ProfileListItem implements o6.g_2 {
    public final List profiles;
    public final int cardWidth;
    public final int cardHeight;
    public final int activeIndex;
    public final CatalogViewModel viewModel;
    public final o6.a_2 onSelected;

    public ProfileListItem(List profiles, int cardWidth, int cardHeight, int activeIndex, CatalogViewModel viewModel,
            o6.a_2 onSelected) {
        this.profiles = profiles;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.activeIndex = activeIndex;
        this.viewModel = viewModel;
        this.onSelected = onSelected;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        a0.c_2 itemScope = (a0.c_2) obj;
        int index = ((Number) obj2).intValue();
        y0.k_2 composer = (y0.k_2) obj3;
        int changedIn = ((Number) obj4).intValue();
        int changed;
        // Bits 1-2 record the item scope check and bits 4-5 the index check, each filled only when
        // the caller left it clear. For example, changedIn 0 with h false and f true gives 2 | 32
        // = 34; 34 & 0x93 is 2, not 146, so the item is drawn.
        if ((changedIn & 6) == 0) {
            changed = (((y0.g0_2) composer).h(itemScope) ? 4 : 2) | changedIn;
        } else {
            changed = changedIn;
        }
        if ((changedIn & 0x30) == 0) {
            changed |= ((y0.g0_2) composer).f(index) ? 32 : 16;
        }
        boolean shouldRun = (changed & 0x93) != 146;
        int forceBit = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(forceBit, shouldRun)) {
            // index must lie within profiles, or List.get throws IndexOutOfBoundsException.
            UserProfile userProfile = (UserProfile) this.profiles.get(index);
            composerImpl.d0(1442033566);
            CatalogViewModel viewModel = this.viewModel;
            // Uses | rather than ||, so j and h run for every input on every pass, not only until
            // the first true.
            boolean profileChanged = composerImpl.j(viewModel) | composerImpl.j(userProfile);
            o6.a_2 onSelected = this.onSelected;
            boolean invalid = profileChanged | composerImpl.h(onSelected);
            // Remembered click handler, rebuilt only when its inputs change
            Object remembered = composerImpl.R();
            if (invalid || remembered == y0.j_2.a) {
                remembered = new SettingsPreferenceAction(viewModel, userProfile, onSelected, 2);
                composerImpl.n0(remembered);
            }
            o6.a_2 onClick = (o6.a_2) remembered;
            int stability = UserProfile.$stable;
            CatalogScreensKt.ProfileCard(userProfile, this.cardWidth, this.cardHeight, this.activeIndex, onClick);
            composerImpl.q(false);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
