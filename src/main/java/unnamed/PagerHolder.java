/*
 * One class with two constructors: the one-argument form sets pager, while the no-argument form
 * leaves pager null and relies on the public fields being set afterwards, for whichever role the
 * object plays.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holders under one name. Made with a pager, it holds the pager that a page command moves. Made
 * with no arguments it is the consent dialog's request (its layout, the activity it shows on and
 * where the answer goes) or the crypto library's HMAC parameters builder (the fields are set one
 * by one, then build).
 */
public final class PagerHolder {
    public final Object pager;
    public LayoutConfig layout;
    public WeakReference<Activity> activityRef;
    public Function1<ConsentResult, Unit> onResult;
    public Integer keySize;
    public Integer tagSize;
    public HmacKeyParams.HashType hashType;
    public ValueMode variant;

    public PagerHolder(Object pager) {
        this.pager = pager;
    }

    public PagerHolder() {
        this(null);
    }

    public HmacKeyParams build() throws GeneralSecurityException {
        // All four HMAC fields must be set; if any is null, a GeneralSecurityException is thrown
        // before HmacKeyParams is constructed.
        if (keySize == null || tagSize == null || hashType == null || variant == null) {
            throw new GeneralSecurityException("HMAC parameters are incomplete");
        }
        return new HmacKeyParams(keySize, tagSize, hashType, variant);
    }
}
