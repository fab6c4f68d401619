// Stands in for the crypto library's engine-factory policy: which security providers to try.
package unnamed;

import java.security.GeneralSecurityException;

public interface ProviderPolicy {
    Object getOpenSslResult(String algorithm) throws GeneralSecurityException;
}
