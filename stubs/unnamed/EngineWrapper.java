// Stands in for the crypto library's engine wrapper: gets an engine (cipher, digest, ...) for an
// algorithm from the given provider, or from the default lookup when the provider is null.
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineWrapper {
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
