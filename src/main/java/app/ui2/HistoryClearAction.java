/*
 * Zero-argument action with two behaviours chosen by mode. Mode 0 clears the repository history
 * and the view model's navigation history, then writes back each of recentsVersion and the counter
 * as its g() value plus one. Any other mode writes -1 to the counter and then navigates to the
 * sports section.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import app.catalog.HomeSection;

public final class HistoryClearAction implements o6.a_2 {
    public final int mode;
    public final CatalogViewModel viewModel;
    public final y0.y0_2 counter;

    public HistoryClearAction(CatalogViewModel catalogViewModel, y0.y0_2 counter, int i) {
        this.mode = i;
        this.viewModel = catalogViewModel;
        this.counter = counter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                CatalogViewModel catalogViewModel = this.viewModel;
                catalogViewModel.repository.clearHistory();
                catalogViewModel.navigationHistory.clear();
                // Each h(g() + 1) moves the value by one, e.g. 4 becomes 5.
                y0.h1_2 recents = catalogViewModel.recentsVersion;
                recents.h(recents.g() + 1);
                y0.h1_2 countState2 = (y0.h1_2) this.counter;
                countState2.h(countState2.g() + 1);
                break;
            default:
                ((y0.h1_2) this.counter).h(-1);
                this.viewModel.navigate(HomeSection.SPORTS);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
