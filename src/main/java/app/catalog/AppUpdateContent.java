/*
 * Chooses the main layout and decides whether to show the update prompt. When isTvLayout is true
 * it draws CoroutineUtils.TvScreen. Otherwise it builds a HomeScreenContent from the remaining
 * fields and wraps it in UiComponents.ThemedContainer. It then asks updateManager for the pending
 * update and shows AppUpdatePrompt when there is one, but on the TV layout only if that update is
 * mandatory. When composerImpl.U returns false the whole body is skipped and X is called instead.
 */
package app.catalog;

import app.home.CoroutineUtils;
import app.ui.UiComponents;

import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.update.AppUpdateInfo;
import com.cyratra.tv.update.AppUpdateManager;
import com.cyratra.tv.update.AppUpdatePromptKt;

import y0.a1_2;

public final class AppUpdateContent implements o6.e_2 {
    public final boolean isTvLayout;
    public final CatalogViewModel model;
    public final AppUpdateManager updateManager;
    public final boolean isAdultEnabled;
    public final a1_2 backgroundColor;
    public final a1_2 textColor;
    public final boolean isSearchVisible;
    public final LunaRepository repository;

    public AppUpdateContent(boolean isTvLayout, CatalogViewModel model, AppUpdateManager updateManager, boolean isAdultEnabled, a1_2 backgroundColor, a1_2 textColor, boolean isSearchVisible, LunaRepository repository) {
        this.isTvLayout = isTvLayout;
        this.model = model;
        this.updateManager = updateManager;
        this.isAdultEnabled = isAdultEnabled;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.isSearchVisible = isSearchVisible;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        int changed = (Integer) obj2;
        // This is true unless the low two bits of changed are exactly 2. For example, changed = 6
        // gives 6 & 3 = 2, so false, while changed = 1 gives true. It goes into U together with
        // changed & 1, and U's result gates everything below.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(flags, parametersChanged)) {
            if (this.isTvLayout) {
                composerImpl.d0(-1387670710);
                CoroutineUtils.TvScreen(this.model, this.updateManager);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1387354448);
                // The isAdultEnabled field is passed as HomeScreenContent's first parameter,
                // useDefaultLayout; there, false selects SimpleHome.
                UiComponents.INSTANCE.ThemedContainer((kotlin.jvm.functions.Function0) j1.m_2.d(1572488415, new HomeScreenContent(this.isAdultEnabled, this.model, this.backgroundColor, this.textColor, this.isSearchVisible, this.repository, this.updateManager), composer));
                composerImpl.q(false);
            }
            AppUpdateInfo update = this.updateManager.getUpdate();
            // The prompt shows for any update on the non-TV layout and only for a mandatory update
            // on TV. It never shows when getUpdate() returns null.
            if (update != null && (!this.isTvLayout || update.getMandatory())) {
                composerImpl.d0(-1379475085);
                AppUpdatePromptKt.AppUpdatePrompt(this.updateManager);
                composerImpl.q(false);
            } else {
                composerImpl.d0(-1379423191);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
