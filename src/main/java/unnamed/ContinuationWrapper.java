/*
 * Resumes a pending call to sr2: when the wrapped continuation resumes, invokeSuspend stores the
 * result, sets label's sign bit while keeping its low bits, and calls delegate.a again with itself
 * as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationCallback {
    public final sr2 delegate;
    public Object result;
    public sr2 handler;
    public int label;

    public ContinuationWrapper(sr2 handler, Continuation wrapped) {
        super(wrapped);
        this.delegate = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) throws VendorListException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return delegate.a(null, false, this);
    }
}
