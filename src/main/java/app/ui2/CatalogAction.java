/*
 * Click action with two modes picked by the stored action code. Code 0 wipes the catalog's stored
 * and in-memory navigation history, bumps its recents version and sets the shared state to true.
 * Any other code flips a boolean held in the shared state and saves the result in both the view
 * model's keep-catalog-clock state and the repository preferences.
 */
package app.ui2;

import app.catalog.CatalogViewModel;

public final class CatalogAction implements o6.a_2 {
    public final int action;
    public final CatalogViewModel viewModel;
    public final y0.a1_2 state;

    public CatalogAction(CatalogViewModel catalogViewModel, y0.a1_2 mutableState, int i) {
        this.action = i;
        this.viewModel = catalogViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                CatalogViewModel catalogViewModel = this.viewModel;
                catalogViewModel.repository.clearHistory();
                catalogViewModel.navigationHistory.clear();
                // Bumping the version makes the recents list reload.
                y0.h1_2 recentsVersion = catalogViewModel.recentsVersion;
                recentsVersion.h(recentsVersion.g() + 1);
                this.state.setValue(Boolean.TRUE);
                break;
            }
            default: {
                y0.a1_2 state = this.state;
                // The state must already hold a non-null Boolean; unboxing null here throws
                // NullPointerException.
                state.setValue(!(Boolean) state.getValue());
                // Reading back after the write yields the new value, so a stored false becomes
                // true and true is what both stores receive.
                Boolean bool = (Boolean) state.getValue();
                boolean zBooleanValue = bool;
                CatalogViewModel catalogViewModel2 = this.viewModel;
                catalogViewModel2.keepCatalogClockState.setValue(bool);
                catalogViewModel2.repository.getPreferences().setKeepCatalogClock(zBooleanValue);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
