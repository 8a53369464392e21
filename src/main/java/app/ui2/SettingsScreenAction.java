/*
 * Composable content lambda with a CategoryScope receiver. It forwards twenty-five captured
 * values, plus the receiver, composer and changed flags, to SettingsScreen.SettingsScreenContent
 * in one call. The captured values are an auto-play boolean, preferences, a context, the catalog
 * view model, the source config, a sources list, the update manager, a coroutine scope, a y0.y0_2
 * value and sixteen MutableState objects. Nothing is computed here: each value reaches the content
 * function unchanged and in constructor order.
 */
package app.ui2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.actions.CategoryScope;
import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.SourceConfig;
import com.cyratra.tv.update.AppUpdateManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class SettingsScreenAction implements Function3 {
    /**
     * A plain value fixed at construction. Unlike autoPlayState, it does not follow later changes.
     */
    public final boolean autoPlayEnabled;
    public final LunaPreferences preferences;
    public final Context context;
    public final CatalogViewModel viewModel;
    public final SourceConfig sourceConfig;
    public final List sources;
    public final AppUpdateManager updateManager;
    /**
     * Held for the content function, which receives it as its eighth argument.
     */
    public final CoroutineScope scope;
    /**
     * A y0.y0_2 rather than a MutableState. It is passed through unchanged in the ninth position.
     */
    public final y0.y0_2 navState;
    /**
     * These sixteen fields hold references to the caller's state objects. Writes made inside
     * SettingsScreenContent therefore land in the same objects the caller reads.
     */
    public final MutableState adultContentState;
    public final MutableState autoPlayState;
    public final MutableState speedState;
    public final MutableState aspectState;
    public final MutableState languageState;
    public final MutableState qualityState;
    public final MutableState subtitleState;
    public final MutableState networkState;
    public final MutableState updateState;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState searchState;
    public final MutableState tabState;
    public final MutableState dialogState;
    public final MutableState focusState;
    public final MutableState menuState;

    /**
     * Parameters appear in the same order SettingsScreenContent expects them. Adding or removing a
     * value means changing this constructor, the fields and the forwarding call together.
     */
    public SettingsScreenAction(boolean autoPlayEnabled,
                                 LunaPreferences preferences,
                                 Context context,
                                 CatalogViewModel viewModel,
                                 SourceConfig sourceConfig,
                                 List sources,
                                 AppUpdateManager updateManager,
                                 CoroutineScope scope,
                                 y0.y0_2 navState,
                                 MutableState adultContentState,
                                 MutableState autoPlayState,
                                 MutableState speedState,
                                 MutableState aspectState,
                                 MutableState languageState,
                                 MutableState qualityState,
                                 MutableState subtitleState,
                                 MutableState networkState,
                                 MutableState updateState,
                                 MutableState loadingState,
                                 MutableState errorState,
                                 MutableState searchState,
                                 MutableState tabState,
                                 MutableState dialogState,
                                 MutableState focusState,
                                 MutableState menuState) {
        this.autoPlayEnabled = autoPlayEnabled;
        this.preferences = preferences;
        this.context = context;
        this.viewModel = viewModel;
        this.sourceConfig = sourceConfig;
        this.sources = sources;
        this.updateManager = updateManager;
        this.scope = scope;
        this.navState = navState;
        this.adultContentState = adultContentState;
        this.autoPlayState = autoPlayState;
        this.speedState = speedState;
        this.aspectState = aspectState;
        this.languageState = languageState;
        this.qualityState = qualityState;
        this.subtitleState = subtitleState;
        this.networkState = networkState;
        this.updateState = updateState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.searchState = searchState;
        this.tabState = tabState;
        this.dialogState = dialogState;
        this.focusState = focusState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        // The receiver must be a CategoryScope, the composer a Composer and changed an Integer.
        // Any other type throws ClassCastException, and a null changed value throws when unboxed.
        CategoryScope categoryScope = (CategoryScope) receiver;
        Composer compositionContext = (Composer) composer;
        int flags = (Integer) changed;
        // The flags are passed on unchanged, unlike the restart lambdas in this package, which set
        // bit 1 first. The receiver, composer and flags go last.
        SettingsScreen.SettingsScreenContent(autoPlayEnabled, preferences, context, viewModel, sourceConfig, sources, updateManager, scope, navState, adultContentState, autoPlayState, speedState, aspectState, languageState, qualityState, subtitleState, networkState, updateState, loadingState, errorState, searchState, tabState, dialogState, focusState, menuState, categoryScope, compositionContext, flags);
        return Unit.INSTANCE;
    }
}
