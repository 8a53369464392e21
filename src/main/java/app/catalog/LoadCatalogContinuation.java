/*
 * Resume record for loadCatalogData. Z$0, L$1, L$2 and L$3 are slots for a boolean, a LoadResult,
 * a Catalog and a String. invokeSuspend stores its input in L$0, sets bit 31 of label and
 * re-enters loadCatalogData with false and itself.
 */
package app.catalog;

import com.cyratra.tv.data.Catalog;
import com.cyratra.tv.data.LoadResult;

// Continuation state of CatalogViewModel.loadCatalogData
public final class LoadCatalogContinuation extends f6.c_2 {
    public boolean Z$0;
    public LoadResult L$1;
    public Catalog L$2;
    public String L$3;
    public Object L$0;
    public int label;
    public final CatalogViewModel this$0;

    public LoadCatalogContinuation(CatalogViewModel $receiver, f6.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label |= 0x80000000;
        return this.this$0.loadCatalogData(false, this);
    }
}
