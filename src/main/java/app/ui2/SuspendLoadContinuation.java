/*
 * Continuation used by EventBatchEmitter.emitBatches. On resumption invokeSuspend saves the
 * incoming result, marks the label and calls emitBatches again with a null first argument and this
 * object. Only owner is set by the constructor, and invokeSuspend writes only result and label;
 * the other fields are left as they are.
 */
package app.ui2;

import app.catalog.CatalogViewModel;
import java.util.Iterator;
import java.util.List;

public final class SuspendLoadContinuation extends f6.c_2 {

    public final EventBatchEmitter owner;
    public n1.v first;
    public n1.v second;
    public n1.v third;
    public CatalogViewModel model;
    public List items;
    public Iterator iterator;
    public boolean started;
    public Object result;
    public int label;

    public SuspendLoadContinuation(EventBatchEmitter owner, d6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the call as a resumption.
        int label = this.label;
        // ORing with 0x80000000 keeps the lower 31 bits, so label 2 becomes 0x80000002, a negative
        // int.
        this.label = label | 0x80000000;
        return this.owner.emitBatches(null, this);
    }

}
