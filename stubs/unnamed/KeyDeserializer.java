package unnamed;

import java.security.GeneralSecurityException;

/**
 * Stands in for the crypto library's key parser: turns a serialized key into a key object.
 */
public interface KeyDeserializer {
    Key parseKey(KeyData keyData) throws GeneralSecurityException;
}
