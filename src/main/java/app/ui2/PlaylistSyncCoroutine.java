/*
 * A coroutine body that, if pageState reads 0, sets selectedItemsState to the current value of
 * itemsState; on any other page it leaves both states alone. create makes a fresh instance that
 * shares the same three states but has a new completion. invoke calls create and then runs
 * invokeSuspend once with Unit, and invokeSuspend makes its check without suspending.
 */
package app.ui2;

import java.util.List;

public final class PlaylistSyncCoroutine extends f6.i_2 implements o6.e_2 {
    public final y0.y0_2 pageState;
    public final y0.a1_2 itemsState;
    public final y0.a1_2 selectedItemsState;

    public PlaylistSyncCoroutine(d6.c_2 completion, y0.y0_2 pageState, y0.a1_2 itemsState, y0.a1_2 selectedItemsState) {
        this.pageState = pageState;
        this.itemsState = itemsState;
        this.selectedItemsState = selectedItemsState;
        super(2, completion);
    }

    /**
     * The value argument is not used; only the completion differs from this instance.
     */
    @Override
    public final d6.c_2 create(Object value, d6.c_2 completion) {
        y0.a1_2 itemsState = this.itemsState;
        y0.a1_2 selectedItemsState = this.selectedItemsState;
        return new PlaylistSyncCoroutine(completion, pageState, itemsState, selectedItemsState);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PlaylistSyncCoroutine coroutine = (PlaylistSyncCoroutine) create((y6.x_2) scope, (d6.c_2) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e6.a_2 suspended = e6.a_2.COROUTINE_SUSPENDED;
        u0.a_2.J(result);
        y0.u_2 defaultValue = SportsComponents.defaultValue;
        // Copy the items into the selection while on the first page.
        if (((y0.h1_2) pageState).g() == 0) {
            List value = (List) itemsState.getValue();
            selectedItemsState.setValue(value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
