/*
 * Continuation state for loadShortEpg: the fields keep values between calls, and invokeSuspend
 * re-enters that function with this object as its continuation.
 */
package app.ui2;

import com.cyratra.tv.data.MediaItemData;

import app.catalog.CatalogViewModel;

public final class MediaItemContinuation extends f6.c_2 {
    public n1.v firstState;
    public n1.v secondState;
    public n1.v thirdState;
    public CatalogViewModel viewModel;
    public MediaItemData item;
    public int index;
    public Object result;
    public int label;

    public MediaItemContinuation(d6.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering, keeping its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return CatalogScreensKt.loadShortEpg(null, null, null, null, null, 0, this);
    }
}
