/*
 * Click action that asks a new PlaybackSession to start playback of the captured item. It passes
 * along the next item, the view model and the loading, item and next-item states. The mode picks
 * the boolean given first to startPlayback: 0 gives false, any other value gives true. Nothing is
 * handed to the scope while the loading state holds true.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import com.cyratra.tv.data.MediaItemData;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class DialogToggleAction implements Function0 {
    /**
     * Mode 0 selects startPlayback(false, ...); every other value selects startPlayback(true,
     * ...).
     */
    public final int mode;
    public final CoroutineScope scope;
    public final MutableState loading;
    public final CatalogViewModel viewModel;
    public final MediaItemData item;
    public final MutableState itemState;
    public final MediaItemData nextItem;
    public final MutableState nextState;

    public DialogToggleAction(final CoroutineScope scope, final MutableState loading, final CatalogViewModel viewModel, final MediaItemData item, final MutableState itemState, final MediaItemData nextItem, final MutableState nextState, final int mode) {
        this.mode = mode;
        this.scope = scope;
        this.loading = loading;
        this.viewModel = viewModel;
        this.item = item;
        this.itemState = itemState;
        this.nextItem = nextItem;
        this.nextState = nextState;
    }

    @Override
    public final java.lang.Object invoke() {
        switch (this.mode) {
            default: {
                // Unboxes loading's value as Boolean, so a null value throws NullPointerException
                // here. The lambda receives a continuation and forwards it as startPlayback's last
                // argument, with a fresh session per lambda run.
                if (!(Boolean) this.loading.getValue()) {
                    y6.z_2.s(this.scope, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, cont) -> new PlaybackSession().startPlayback(true, this.viewModel, this.item, this.nextItem, this.loading, this.itemState, this.nextState, cont), 3);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                if (!(Boolean) this.loading.getValue()) {
                    y6.z_2.s(this.scope, null, (kotlin.jvm.functions.Function2<Object, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, cont) -> new PlaybackSession().startPlayback(false, this.viewModel, this.item, this.nextItem, this.loading, this.itemState, this.nextState, cont), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
