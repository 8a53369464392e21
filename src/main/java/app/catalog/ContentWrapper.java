/*
 * Draws one of two screens for the same CatalogViewModel and AppUpdateManager: caseIndex 0 gives
 * CoroutineUtils.TvScreen, and any other value gives SettingsScreen.SettingsScreen. The changed
 * argument is unboxed but has no effect on which screen is chosen.
 */
package app.catalog;

import app.home.CoroutineUtils;
import app.ui2.SettingsScreen;

import com.cyratra.tv.update.AppUpdateManager;

public final class ContentWrapper implements o6.e_2 {
    public final int caseIndex;
    public final CatalogViewModel model;
    public final AppUpdateManager updateManager;
    public final int flags;

    public ContentWrapper(CatalogViewModel model, AppUpdateManager updateManager, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.updateManager = updateManager;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int index = this.caseIndex;
        y0.k_2 obj = (y0.k_2) composer;
        ((Integer) changed).intValue();
        // Only 0 has its own case. 1, negative values and every other index fall to default and
        // show settings, so a further screen needs its own case label above default.
        switch (index) {
            case 0:
                {
                    int updatedFlags = y0.q_2.H(this.flags | 1);
                    CoroutineUtils.TvScreen(this.model, this.updateManager);
                    break;
                }
            default:
                {
                    int updatedFlags = y0.q_2.H(this.flags | 1);
                    SettingsScreen.SettingsScreen(this.model, this.updateManager);
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
