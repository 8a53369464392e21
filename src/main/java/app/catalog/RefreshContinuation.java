/*
 * invokeSuspend stores the resumed value in L$0, sets bit 31 of label and calls
 * refreshChannelMetadata again with itself. L$1 is a slot typed as List.
 */
package app.catalog;

import java.util.List;

// Continuation state of CatalogViewModel.refreshChannelMetadata
public final class RefreshContinuation extends f6.c_2 {
    public List L$1;
    public Object L$0;
    public int label;
    public final CatalogViewModel this$0;

    public RefreshContinuation(CatalogViewModel $receiver, f6.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= 0x80000000;
        return this.this$0.refreshChannelMetadata(this);
    }
}
