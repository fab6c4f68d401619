package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;

// Stands in for the consent SDK's vendor-list loader (shortened name sr2). Its suspend method a
// runs the given load function and, when that suspends, picks up again through the
// ContinuationWrapper frame once the load resumes it.
public class sr2 {
    /** A suspend (language, force) -> list function in its compiled form. */
    private final Function3<Object, Boolean, Continuation<Object>, Object> load;

    public sr2(Function3<Object, Boolean, Continuation<Object>, Object> load) {
        this.load = load;
    }

    public Object a(Object language, boolean force, Continuation continuation) {
        ContinuationWrapper frame;
        if (continuation instanceof ContinuationWrapper
                && (((ContinuationWrapper) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (ContinuationWrapper) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ContinuationWrapper(this, continuation);
        }
        Object result = frame.result;
        if (frame.label == 0) {
            frame.label = 1;
            result = load.invoke(language, force, frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        try {
            ResultKt.throwOnFailure(result);
        } catch (Throwable error) {
            throw new VendorListException("Vendor list not loaded", error);
        }
        return result;
    }
}
