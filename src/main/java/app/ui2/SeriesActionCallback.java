/*
 * Forwards a fixed set of captured values to MediaComponents.launchResumePrompt when invoked,
 * adding two booleans chosen by classId. Nothing is computed here. The scope, series details, view
 * model, item, loading flag and two mutable states are passed through in a fixed order.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.SeriesDetails;

/**
 * Both classId branches call launchResumePrompt with the same arguments except the last two:
 * classId 0 resumes the series (autoResume), any other value restarts it.
 */
public final class SeriesActionCallback implements o6.a_2 {
    public final CatalogViewModel $activeList;
    public final int classId;
    public final MediaItemData $activeTab;
    public final boolean $catalogLoading;
    public final y0.a1_2 $drawerFocus;
    public final y0.a1_2 $modeMenuOpen;
    public final y6.x_2 $scope;
    public final SeriesDetails $searchQuery;
    public final y0.a1_2 $trailerLoading;

    /**
     * Arguments are stored by position, not by field name: the second goes to $modeMenuOpen and
     * the seventh to $drawerFocus, which invoke passes as the seventh argument of
     * launchResumePrompt.
     */
    public SeriesActionCallback(y6.x_2 coroutineScope, y0.a1_2 mutableState, SeriesDetails seriesDetails, CatalogViewModel catalogViewModel, MediaItemData mediaItemData, boolean z, y0.a1_2 mutableState2, y0.a1_2 mutableState3, int i) {
        this.classId = i;
        this.$scope = coroutineScope;
        this.$modeMenuOpen = mutableState;
        this.$searchQuery = seriesDetails;
        this.$activeList = catalogViewModel;
        this.$activeTab = mediaItemData;
        this.$catalogLoading = z;
        this.$drawerFocus = mutableState2;
        this.$trailerLoading = mutableState3;
    }

    @Override // o6.a_2
    public final Object invoke() {
        int i = this.classId;
        // $drawerFocus is read once into a local before the switch, and both branches pass that
        // same reference.
        y0.a1_2 mutableState = this.$drawerFocus;
        switch (i) {
            case 0:
                MediaComponents.launchResumePrompt(this.$scope, this.$modeMenuOpen, this.$searchQuery, this.$activeList, this.$activeTab, this.$catalogLoading, mutableState, this.$trailerLoading, false, true);
                break;
            default:
                MediaComponents.launchResumePrompt(this.$scope, this.$modeMenuOpen, this.$searchQuery, this.$activeList, this.$activeTab, this.$catalogLoading, mutableState, this.$trailerLoading, true, false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
