/*
 * Runs one action on the CatalogViewModel, picked by caseIndex, each time invoke is called with no
 * arguments. Case 0 is a layered back handler that closes the topmost overlay before navigating.
 * Case 14 forgets the configured source and empties all catalog state. The other cases open
 * search, switch section, reload, go to the start or settings screen, or navigate back. Any index
 * outside 0–15 also navigates back.
 */
package app.catalog;

import com.cyratra.tv.data.Catalog;
import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.data.MediaItemData;

import y0.h1_2;
import y0.k1_2;

public final class HomeActionLambda implements o6.a_2 {
    public final int caseIndex;
    public final CatalogViewModel model;

    public HomeActionLambda(CatalogViewModel model, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    // Dismiss the topmost overlay first, only then fall back to navigation
                    CatalogViewModel catalogViewModel = this.model;
                    k1_2 pendingPlayItem = catalogViewModel.pendingPlayItem;
                    // The adult PIN dialog goes first, then the pending item, then the search
                    // popup. Only when none of these is showing is navigateBack tried, and only
                    // when it returns false is selectSection called with the current section.
                    if ((Boolean) catalogViewModel.adultPinVisible.getValue()) {
                        catalogViewModel.dismissAdultPin();
                    } else if ((MediaItemData) pendingPlayItem.getValue() != null) {
                        pendingPlayItem.setValue(null);
                        h1_2 favoritesVersion = catalogViewModel.favoritesVersion;
                        // Closing the pending item also writes favoritesVersion.g() + 1 back
                        // through h, so a value of 4 becomes 5.
                        favoritesVersion.h(favoritesVersion.g() + 1);
                    } else if ((Boolean) catalogViewModel.searchPopupVisible.getValue()) {
                        catalogViewModel.setSearchPopupVisible(false);
                    } else if (!catalogViewModel.navigateBack()) {
                        catalogViewModel.selectSection((HomeSection) catalogViewModel.currentSection.getValue());
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Several indices share an action. 1 and 13 open search, 2 and 12 navigate to
            // StartScreen, and 8 and 9 reload. 3, 6, 7, 10, 11 and default all call navigateBack.
            case 1:
                this.model.openSearch();
                break;
            case 2:
                this.model.navigateTo(StartScreen.INSTANCE);
                break;
            case 3:
                {
                    this.model.navigateBack();
                    break;
                }
            case 4:
                this.model.selectSection(HomeSection.MOVIES);
                break;
            case 5:
                this.model.selectSection(HomeSection.SERIES);
                break;
            case 6:
                {
                    this.model.navigateBack();
                    break;
                }
            case 7:
                {
                    this.model.navigateBack();
                    break;
                }
            case 8:
                this.model.reloadCatalog();
                break;
            case 9:
                this.model.reloadCatalog();
                break;
            case 10:
                {
                    this.model.navigateBack();
                    break;
                }
            case 11:
                {
                    this.model.navigateBack();
                    break;
                }
            case 12:
                this.model.navigateTo(StartScreen.INSTANCE);
                break;
            case 13:
                this.model.openSearch();
                break;
            case 14:
                {
                    // Forget the configured source and reset all catalog state
                    CatalogViewModel catalogViewModel = this.model;
                    LunaRepository repository = catalogViewModel.repository;
                    // The source preference is cleared and the repository invalidated before any
                    // view-model state is reset. The screen is then replaced rather than navigated
                    // to, unlike cases 2 and 12, and the load error is cleared last.
                    repository.getPreferences().clearSource();
                    repository.invalidate();
                    Catalog catalog = new Catalog();
                    catalogViewModel.setCatalog(catalog);
                    // The live, movie and series caches all point at the single a6.w_2.d value,
                    // while categoryCache is emptied in place.
                    a6.w_2 empty = a6.w_2.d;
                    catalogViewModel.liveCache = empty;
                    catalogViewModel.movieCache = empty;
                    catalogViewModel.seriesCache = empty;
                    catalogViewModel.categoryCache.clear();
                    catalogViewModel.replaceScreen(StartScreen.INSTANCE);
                    catalogViewModel.setLoadError(null);
                    break;
                }
            case 15:
                this.model.navigateTo(SettingsSection.INSTANCE);
                break;
            default:
                {
                    this.model.navigateBack();
                    break;
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
