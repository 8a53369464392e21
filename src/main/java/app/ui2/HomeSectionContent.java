/*
 * Composable body for the home content area that chooses between a plain item list and one home
 * section, driven by the integer held in pagerState. invoke reads that integer. When it is
 * negative, invoke builds a ListContentBuilder from selectedIndex, items, onItemClick and the same
 * state. Otherwise it takes the HomeSection at that index in HomeSections.all and builds a
 * SectionListContent from the captured preferences, context, view model, source config, media
 * list, update manager, scope and state objects. The built object is kept in the composer and
 * rebuilt only when a checked input changes or nothing is stored yet. Both branches hand it to the
 * same a.a_2.a call with identical fill modifier, padding and spacing.
 */
package app.ui2;

import android.content.Context;

import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.SourceConfig;
import com.cyratra.tv.update.AppUpdateManager;

import java.util.List;

import app.catalog.CatalogViewModel;
import app.media.flow.ListContentBuilder;

/**
 * Every field is final and set only by the constructor; invoke reads them on each composition and
 * forwards most of them unchanged to whichever content object it builds.
 */
public final class HomeSectionContent implements o6.e_2 {
    public final y6.x_2 scope;
    public final float edgePadding;
    /**
     * Cast to y0.h1_2 in invoke; its g() value picks the branch, and the object itself is passed
     * on as the index state to both builders.
     */
    public final y0.y0_2 pagerState;
    public final List items;
    public final int selectedIndex;
    public final boolean highlighted;
    public final LunaPreferences preferences;
    public final Context context;
    public final CatalogViewModel onNavigate;
    public final SourceConfig sourceConfig;
    public final List mediaList;
    public final AppUpdateManager updateManager;
    /**
     * Only the list branch uses this, passing it to ListContentBuilder.
     */
    public final y0.y0_2 onItemClick;
    public final u1.u_2 navigationState;
    /**
     * This and the fifteen y0.a1_2 fields below are never read here; they are only passed through,
     * in declaration order, to SectionListContent.
     */
    public final y0.a1_2 rowState;
    public final y0.a1_2 columnState;
    public final y0.a1_2 pageState;
    public final y0.a1_2 scrollState;
    public final y0.a1_2 focusState;
    public final y0.a1_2 selectionState;
    public final y0.a1_2 hoverState;
    public final y0.a1_2 visibleState;
    public final y0.a1_2 loadingState;
    public final y0.a1_2 errorState;
    public final y0.a1_2 retryState;
    public final y0.a1_2 expandedState;
    public final y0.a1_2 dismissState;
    public final y0.a1_2 pressedState;
    public final y0.a1_2 enabledState;
    public final y0.a1_2 checkedState;

    public HomeSectionContent(
        float edgePadding,
        int selectedIndex,
        List items,
        boolean highlighted,
        LunaPreferences preferences,
        Context context,
        CatalogViewModel onNavigate,
        SourceConfig sourceConfig,
        List mediaList,
        AppUpdateManager updateManager,
        y6.x_2 scope,
        y0.y0_2 pagerState,
        y0.y0_2 onItemClick,
        u1.u_2 navigationState,
        y0.a1_2 rowState,
        y0.a1_2 columnState,
        y0.a1_2 pageState,
        y0.a1_2 scrollState,
        y0.a1_2 focusState,
        y0.a1_2 selectionState,
        y0.a1_2 hoverState,
        y0.a1_2 visibleState,
        y0.a1_2 loadingState,
        y0.a1_2 errorState,
        y0.a1_2 retryState,
        y0.a1_2 expandedState,
        y0.a1_2 dismissState,
        y0.a1_2 pressedState,
        y0.a1_2 enabledState,
        y0.a1_2 checkedState
    ) {
        this.edgePadding = edgePadding;
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.highlighted = highlighted;
        this.preferences = preferences;
        this.context = context;
        this.onNavigate = onNavigate;
        this.sourceConfig = sourceConfig;
        this.mediaList = mediaList;
        this.updateManager = updateManager;
        this.scope = scope;
        this.pagerState = pagerState;
        this.onItemClick = onItemClick;
        this.navigationState = navigationState;
        this.rowState = rowState;
        this.columnState = columnState;
        this.pageState = pageState;
        this.scrollState = scrollState;
        this.focusState = focusState;
        this.selectionState = selectionState;
        this.hoverState = hoverState;
        this.visibleState = visibleState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.retryState = retryState;
        this.expandedState = expandedState;
        this.dismissState = dismissState;
        this.pressedState = pressedState;
        this.enabledState = enabledState;
        this.checkedState = checkedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        // The low two bits of changed drive the skip decision: for changed = 2, shouldCompose is
        // false and force is 0, while 0, 1 or 3 give shouldCompose true. Both values are handed to
        // U, and a false result sends control to X at the end.
        int changed = (Integer) obj2;
        boolean shouldCompose = (changed & 3) != 2;
        int force = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(force, shouldCompose)) {
            y0.y0_2 indexState = this.pagerState;
            y0.h1_2 intState = (y0.h1_2) indexState;
            // index is read once here for the branch choice; the section branch reads g() again
            // when indexing HomeSections.all.
            int index = intState.g();
            float padding = this.edgePadding;
            // empty is compared by reference against the stored value to tell an unfilled slot
            // from a cached content object.
            y0.c_2 empty = y0.j_2.a;
            // A negative index shows the plain item list; otherwise the selected section is shown.
            if (index < 0) {
                composerImpl.d0(223043916);
                y.z_2 fillModifier = y.w0_2.c;
                float verticalPadding = 14;
                // edgePadding goes in the first and third slots and 14 in the second and fourth,
                // so with edgePadding 48 the padding is (48, 14, 48, 14); the section branch
                // builds the same values.
                y.p0_2 contentPadding = new y.p0_2(padding, verticalPadding, padding, verticalPadding);
                y.d_2 spacing = y.g_2.g(12);
                int selected = this.selectedIndex;
                boolean selectedChanged = composerImpl.f(selected);
                List itemList = this.items;
                // Only the selected index and the items list are checked here, so a change to
                // onItemClick or to the index state alone keeps the previously stored
                // ListContentBuilder.
                boolean invalid = selectedChanged | composerImpl.j(itemList);
                Object result = composerImpl.R();
                if (invalid || result == empty) {
                    result = new ListContentBuilder(selected, itemList, this.onItemClick, indexState);
                    composerImpl.n0(result);
                }

                // Both branches end with this same call and the same constants 24582 and 490,
                // differing only in the content object passed as o6.c_2.
                a.a_2.a(fillModifier, null, contentPadding, spacing, null, null, false, null, (o6.c_2) result, composer, 24582, 490);
                composerImpl.q(false);
            } else {
                composerImpl.d0(226227740);
                // The non-negative index must be below HomeSections.all.size(), otherwise List.get
                // throws IndexOutOfBoundsException.
                HomeSection section = (HomeSection) HomeSections.all.get(intState.g());
                y.z_2 fillModifier = y.w0_2.c;
                float verticalPadding = 14;
                y.p0_2 contentPadding = new y.p0_2(padding, verticalPadding, padding, verticalPadding);
                y.d_2 spacing = y.g_2.g(12);
                // invalid gathers checks on the section, the highlight flag and seven captured
                // references. navigationState, the index state and the sixteen y0.a1_2 states are
                // not checked, so changes to them alone reuse the stored content.
                boolean invalid = composerImpl.h(section);
                boolean isHighlighted = this.highlighted;
                invalid |= composerImpl.i(isHighlighted);
                invalid |= composerImpl.j(this.preferences);
                invalid |= composerImpl.j(this.context);
                invalid |= composerImpl.j(this.onNavigate);
                invalid |= composerImpl.j(this.sourceConfig);
                invalid |= composerImpl.j(this.mediaList);
                invalid |= composerImpl.j(this.updateManager);
                invalid |= composerImpl.j(this.scope);
                Object result = composerImpl.R();
                if (invalid || result == empty) {
                    // The new content is stored through n0 before it is used, so later
                    // compositions with unchanged inputs reuse this instance instead of allocating
                    // another.
                    SectionListContent content = new SectionListContent(
                            this.navigationState,
                            indexState,
                            section,
                            isHighlighted,
                            this.preferences,
                            this.context,
                            this.onNavigate,
                            this.sourceConfig,
                            this.mediaList,
                            this.updateManager,
                            this.scope,
                            this.rowState,
                            this.columnState,
                            this.pageState,
                            this.scrollState,
                            this.focusState,
                            this.selectionState,
                            this.hoverState,
                            this.visibleState,
                            this.loadingState,
                            this.errorState,
                            this.retryState,
                            this.expandedState,
                            this.dismissState,
                            this.pressedState,
                            this.enabledState,
                            this.checkedState
                        );
                    composerImpl.n0(content);
                    result = content;
                }

                a.a_2.a(fillModifier, null, contentPadding, spacing, null, null, false, null, (o6.c_2) result, composer, 24582, 490);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }

        // Returns Unit on every path, whether content was built, reused or skipped.
        return kotlin.Unit.INSTANCE;
    }
}
