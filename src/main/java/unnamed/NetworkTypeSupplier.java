/*
 * Supplies a network description each time it is invoked, chosen by mode. Mode 0 returns "mobile"
 * or "wifi" from the lowercased type name, and "offline" for any other type or a null networkInfo.
 * Any other mode returns the subtype name for mobile networks and null otherwise.
 */
package unnamed;

import android.net.NetworkInfo;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class NetworkTypeSupplier extends Lambda implements Function0 {
    public final int mode;
    public final NetworkHolder networkHolder;
    public final NetworkInfo networkInfo;

    public NetworkTypeSupplier(NetworkHolder networkHolder, NetworkInfo networkInfo, int mode) {
        super(0);
        this.mode = mode;
        this.networkHolder = networkHolder;
        this.networkInfo = networkInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The getClass() calls only force a NullPointerException on a null value; here
                // networkHolder.connectivity must be non-null.
                this.networkHolder.connectivity.getClass();
                if (this.networkInfo == null) {
                    return "offline";
                }
                String typeName = this.networkInfo.getTypeName();
                typeName.getClass();
                // Lowercasing uses the default locale; a type such as "ETHERNET" becomes
                // "ethernet" and falls through to "offline".
                Locale locale = Locale.getDefault();
                locale.getClass();
                String lowerCase = typeName.toLowerCase(locale);
                lowerCase.getClass();
                return (lowerCase.equals("mobile") || lowerCase.equals("wifi")) ? lowerCase : "offline";
            default:
                this.networkHolder.connectivity.getClass();
                // A subtype name is returned only when the type name equals "MOBILE",
                // ignoring case; otherwise the result is null.
                if (this.networkInfo == null || !StringsKt.equals(this.networkInfo.getTypeName(), "MOBILE", true)) {
                    return null;
                }
                return this.networkInfo.getSubtypeName();
        }
    }
}
