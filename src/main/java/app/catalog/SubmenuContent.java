/*
 * Builds one of three category submenus, chosen by caseIndex: 0 for series ("Séries"), 1 for live
 * channels ("Canais"), and any other index for movies ("Filmes"). Each case reads the hide-adult
 * preference and filters model.categoriesFor(type) through ChannelFilters.filterAdult. It passes
 * the result to HomeCategories.Submenu along with the selected category, a select callback bound
 * to the model, the saved scroll index and offset, and a scroll-update callback. The three cases
 * differ only in media type, key strings and which model members they read and call. When U
 * returns false, a case calls X and draws nothing.
 */
package app.catalog;

import app.callbacks.CallbackReference;
import app.filters.ChannelFilters;
import app.scroll.ScrollReference;
import app.ui.HomeCategories;

import com.cyratra.tv.data.LunaRepository;
import com.cyratra.tv.data.MediaType;

import java.util.List;

public final class SubmenuContent implements o6.e_2 {
    public final int caseIndex;
    public final LunaRepository repository;
    public final CatalogViewModel viewModel;

    public SubmenuContent(LunaRepository repository, CatalogViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.repository = repository;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        y0.k_2 composer = (y0.k_2) obj;
        switch (index) {
            case 0:
                {
                    int changed = (Integer) obj2;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(flags, parametersChanged)) {
                        // The preference is read on every pass that gets past U. It feeds both the
                        // recompute check and the filter itself.
                        boolean hideAdultContent = this.repository.getPreferences().hideAdultContent();
                        CatalogViewModel model = this.viewModel;
                        // Single | rather than || makes both h and i run every time; with ||, a
                        // true from h would skip i. The check is keyed on
                        // getCatalog().getSeriesCategories(), while the list itself comes from
                        // categoriesFor(MediaType.SERIES).
                        boolean inputsChanged = composerImpl.h(model.getCatalog().getSeriesCategories()) | composerImpl.i(hideAdultContent);
                        Object categories = composerImpl.R();
                        y0.c_2 empty = y0.j_2.a;
                        // The filtered list is recomputed and handed to n0 only when inputsChanged
                        // is true or R() returns the y0.j_2.a sentinel. Otherwise, whatever R()
                        // returned is cast and used as the list.
                        if (inputsChanged || categories == empty) {
                            categories = ChannelFilters.filterAdult(model.categoriesFor(MediaType.SERIES), hideAdultContent);
                            composerImpl.n0(categories);
                        }
                        List list = (List) categories;
                        // Each case passes b0 its own int and key string ("submenu-series",
                        // "submenu-live", "submenu-movies").
                        composerImpl.b0(1536207352, "submenu-series");
                        // The series selection is read straight from selectedSeriesCategory's
                        // value. The live case instead calls selectedLiveCategory().
                        String value = (String) model.selectedSeriesCategory.getValue();
                        boolean modelChanged = composerImpl.j(model);
                        Object onSelect = composerImpl.R();
                        if (modelChanged || onSelect == empty) {
                            // The reference is rebuilt when j(model) returns true or R() gives the
                            // sentinel. It points at selectSeriesCategory, which takes the chosen
                            // category String.
                            CallbackReference ref = new CallbackReference(1, model, CatalogViewModel.class, "selectSeriesCategory", "selectSeriesCategory(Ljava/lang/String;)V", 0, 7);
                            composerImpl.n0(ref);
                            onSelect = ref;
                        }
                        o6.c_2 selectCallback = (o6.c_2) (u6.e_2) onSelect;
                        // The saved position is two ints, read with g() from separate index and
                        // offset holders. It is written back through updateSeriesCategoryScroll,
                        // which takes both ints together.
                        int scrollIndex = model.seriesCategoryScrollIndex.g();
                        int scrollOffset = model.seriesCategoryScrollOffset.g();
                        boolean scrollModelChanged = composerImpl.j(model);
                        Object onScroll = composerImpl.R();
                        if (scrollModelChanged || onScroll == empty) {
                            ScrollReference scrollRef = new ScrollReference(2, model, CatalogViewModel.class, "updateSeriesCategoryScroll", "updateSeriesCategoryScroll(II)V", 0, 4);
                            composerImpl.n0(scrollRef);
                            onScroll = scrollRef;
                        }
                        // All three cases pass null as the fifth Submenu argument.
                        HomeCategories.Submenu("S\u00e9ries", list, value, selectCallback, null, scrollIndex, scrollOffset, (o6.e_2) (u6.e_2) onScroll);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    int changed = (Integer) obj2;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(flags, parametersChanged)) {
                        boolean hideAdultContent = this.repository.getPreferences().hideAdultContent();
                        CatalogViewModel model = this.viewModel;
                        // Same shape as case 0, but keyed on getLiveCategories() and filtering
                        // categoriesFor(MediaType.LIVE).
                        boolean inputsChanged = composerImpl.h(model.getCatalog().getLiveCategories()) | composerImpl.i(hideAdultContent);
                        Object categories = composerImpl.R();
                        y0.c_2 empty = y0.j_2.a;
                        if (inputsChanged || categories == empty) {
                            categories = ChannelFilters.filterAdult(model.categoriesFor(MediaType.LIVE), hideAdultContent);
                            composerImpl.n0(categories);
                        }
                        List list = (List) categories;
                        composerImpl.b0(2011309028, "submenu-live");
                        String s = model.selectedLiveCategory();
                        boolean modelChanged = composerImpl.j(model);
                        Object onSelect = composerImpl.R();
                        if (modelChanged || onSelect == empty) {
                            CallbackReference ref = new CallbackReference(1, model, CatalogViewModel.class, "selectLiveCategory", "selectLiveCategory(Ljava/lang/String;)V", 0, 5);
                            composerImpl.n0(ref);
                            onSelect = ref;
                        }
                        o6.c_2 selectCallback = (o6.c_2) (u6.e_2) onSelect;
                        int scrollIndex = model.liveCategoryScrollIndex.g();
                        int scrollOffset = model.liveCategoryScrollOffset.g();
                        boolean scrollModelChanged = composerImpl.j(model);
                        Object onScroll = composerImpl.R();
                        if (scrollModelChanged || onScroll == empty) {
                            ScrollReference scrollRef = new ScrollReference(2, model, CatalogViewModel.class, "updateLiveCategoryScroll", "updateLiveCategoryScroll(II)V", 0, 2);
                            composerImpl.n0(scrollRef);
                            onScroll = scrollRef;
                        }
                        HomeCategories.Submenu("Canais", list, s, selectCallback, null, scrollIndex, scrollOffset, (o6.e_2) (u6.e_2) onScroll);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Covers index 2 and every other value, including negatives, and yields the movie
            // submenu.
            default:
                {
                    int changed = (Integer) obj2;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    if (composerImpl.U(flags, parametersChanged)) {
                        boolean hideAdultContent = this.repository.getPreferences().hideAdultContent();
                        CatalogViewModel model = this.viewModel;
                        // Keyed on getMovieCategories(), with the list taken from
                        // categoriesFor(MediaType.MOVIE).
                        boolean inputsChanged = composerImpl.h(model.getCatalog().getMovieCategories()) | composerImpl.i(hideAdultContent);
                        Object categories = composerImpl.R();
                        y0.c_2 empty = y0.j_2.a;
                        if (inputsChanged || categories == empty) {
                            categories = ChannelFilters.filterAdult(model.categoriesFor(MediaType.MOVIE), hideAdultContent);
                            composerImpl.n0(categories);
                        }
                        List list = (List) categories;
                        composerImpl.b0(38761172, "submenu-movies");
                        String value = (String) model.selectedMovieCategory.getValue();
                        boolean modelChanged = composerImpl.j(model);
                        Object onSelect = composerImpl.R();
                        if (modelChanged || onSelect == empty) {
                            CallbackReference ref = new CallbackReference(1, model, CatalogViewModel.class, "selectMovieCategory", "selectMovieCategory(Ljava/lang/String;)V", 0, 6);
                            composerImpl.n0(ref);
                            onSelect = ref;
                        }
                        o6.c_2 selectCallback = (o6.c_2) (u6.e_2) onSelect;
                        int scrollIndex = model.movieCategoryScrollIndex.g();
                        int scrollOffset = model.movieCategoryScrollOffset.g();
                        boolean scrollModelChanged = composerImpl.j(model);
                        Object onScroll = composerImpl.R();
                        if (scrollModelChanged || onScroll == empty) {
                            ScrollReference scrollRef = new ScrollReference(2, model, CatalogViewModel.class, "updateMovieCategoryScroll", "updateMovieCategoryScroll(II)V", 0, 3);
                            composerImpl.n0(scrollRef);
                            onScroll = scrollRef;
                        }
                        HomeCategories.Submenu("Filmes", list, value, selectCallback, null, scrollIndex, scrollOffset, (o6.e_2) (u6.e_2) onScroll);
                        composerImpl.q(false);
                    } else {
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
