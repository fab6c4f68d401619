package unnamed;

import java.security.GeneralSecurityException;

/**
 * Holders under one name. With no arguments it stands in for the crypto library's HMAC parameters
 * builder: the fields are set one by one, then build.
 */
public final class PagerHolder {
    public Integer keySize;
    public Integer tagSize;
    public HmacKeyParams.HashType hashType;
    public ValueMode variant;

    public HmacKeyParams build() throws GeneralSecurityException {
        if (keySize == null || tagSize == null || hashType == null || variant == null) {
            throw new GeneralSecurityException("HMAC parameters are incomplete");
        }
        return new HmacKeyParams(keySize, tagSize, hashType, variant);
    }
}
