/*
 * invokeSuspend saves the value it is resumed with in L$0 and sets bit 31 of label. It then calls
 * onPlaylistCleared again with a null first argument and itself as the continuation.
 */
package app.catalog;

// Continuation state of CatalogViewModel.onPlaylistCleared
public final class ClearContinuation extends f6.c_2 {
    public Object L$0;
    public int label;
    public final CatalogViewModel this$0;

    public ClearContinuation(CatalogViewModel $receiver, f6.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= 0x80000000;
        return this.this$0.onPlaylistCleared(null, this);
    }
}
