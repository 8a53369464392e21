/*
 * Re-runs a composable with arguments captured earlier, given a composer and changed flags. Kinds
 * 0 and 1 call CatalogScreensKt.SourceSettings with the view model and flag. Any other kind calls
 * ChannelListView.show with the flag, the Function0, the composer, the stored changed value with
 * bit 1 set passed through y0.q_2.H, and key.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import app.catalog.CatalogViewModel;
import app.ui.ChannelListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLambda implements Function2 {
    public final int kind;
    /**
     * Holds a CatalogViewModel for kinds 0 and 1 and a Function0 for every other kind. Invoke
     * casts it according to kind.
     */
    public final Object owner;
    public final boolean flag;
    public final int changed;
    public final int key;

    // Restarts ChannelListView.show(boolean, Function0, ...)
    public RecomposeLambda(boolean flag, Function0 onClick, int changed, int key) {
        // Always kind 2, so invoke takes the ChannelListView.show branch.
        this.kind = 2;
        this.flag = flag;
        this.owner = onClick;
        this.changed = changed;
        this.key = key;
    }

    // SourceSettings lambdas
    public RecomposeLambda(CatalogViewModel owner, boolean flag, int changed, int key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                CatalogViewModel vm0 = (CatalogViewModel) owner;
                Composer c0 = (Composer) composer;
                ((Integer) changed).intValue();
                int flags0 = y0.q_2.H(this.changed | 1);
                CatalogScreensKt.SourceSettings(vm0, flag);
                break;
            case 1:
                CatalogViewModel vm1 = (CatalogViewModel) owner;
                Composer c1 = (Composer) composer;
                ((Integer) changed).intValue();
                int flags1 = y0.q_2.H(this.changed | 1);
                CatalogScreensKt.SourceSettings(vm1, flag);
                break;
            default:
                Function0 handler = (Function0) owner;
                Composer c2 = (Composer) composer;
                ((Integer) changed).intValue();
                // The incoming changed argument is unboxed but ignored. The stored value is used
                // instead, so a stored 4 becomes 5 before H.
                int flags2 = y0.q_2.H(this.changed | 1);
                ChannelListView.show(flag, handler, c2, flags2, key);
                break;
        }
        return Unit.INSTANCE;
    }
}
