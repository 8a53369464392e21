/*
 * Zero-argument callback that either opens a dialog or starts playback of an item. When the stored
 * playback state reports progress, or forceDialog is set, it only sets dialogState to true.
 * Otherwise, unless loadingState already reads true, it launches a coroutine in scope that calls
 * PlaybackSession.startPlayback with false, the view model, both items and the three state
 * holders. Both variants run the same steps.
 */
package app.ui2;

import com.cyratra.tv.data.LunaPreferences;
import com.cyratra.tv.data.MediaItemData;

import app.catalog.CatalogViewModel;

public final class PlaybackStartAction implements o6.a_2 {
    public final int variant;
    public final LunaPreferences.PlaybackState playbackState;
    public final boolean forceDialog;
    public final y0.a1_2 dialogState;
    public final y6.x_2 scope;
    public final y0.a1_2 loadingState;
    public final CatalogViewModel viewModel;
    public final MediaItemData item;
    public final y0.a1_2 resultState;
    public final MediaItemData targetItem;

    public PlaybackStartAction(LunaPreferences.PlaybackState playbackState, boolean forceDialog,
            y0.a1_2 dialogState, y6.x_2 scope, y0.a1_2 loadingState, CatalogViewModel viewModel, MediaItemData item,
            y0.a1_2 resultState, MediaItemData targetItem, int variant) {
        this.variant = variant;
        this.playbackState = playbackState;
        this.forceDialog = forceDialog;
        this.dialogState = dialogState;
        this.scope = scope;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
        this.item = item;
        this.resultState = resultState;
        this.targetItem = targetItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    // getHasProgress is read on every invoke, so a change in the shared playback
                    // state between clicks changes the outcome.
                    boolean hasProgress = this.playbackState.getHasProgress();
                    y0.a1_2 dialogState = this.dialogState;
                    if (!hasProgress && !this.forceDialog) {
                        y0.a1_2 loadingState = this.loadingState;
                        // A call while loadingState reads true does nothing, so repeated clicks
                        // during a load launch no second coroutine.
                        if (!(Boolean) loadingState.getValue()) {
                            // A new PlaybackSession is built inside the coroutine on each launch.
                            // The loading, result and dialog holders are handed to it, with false
                            // as its first argument.
                            y6.z_2.s(this.scope, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, cont) -> new PlaybackSession().startPlayback(false, this.viewModel, this.item,
                                    this.targetItem, loadingState, this.resultState, dialogState, cont), 3);
                        }
                    } else {
                        // For example, with progress true and forceDialog false, no coroutine
                        // starts and the dialog flag becomes true.
                        dialogState.setValue(Boolean.TRUE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    boolean hasProgress = this.playbackState.getHasProgress();
                    y0.a1_2 dialogState = this.dialogState;
                    if (!hasProgress && !this.forceDialog) {
                        y0.a1_2 loadingState = this.loadingState;
                        if (!(Boolean) loadingState.getValue()) {
                            y6.z_2.s(this.scope, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (s, cont) -> new PlaybackSession().startPlayback(false, this.viewModel, this.item,
                                    this.targetItem, loadingState, this.resultState, dialogState, cont), 3);
                        }
                    } else {
                        dialogState.setValue(Boolean.TRUE);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
