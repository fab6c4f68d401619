package unnamed;

import java.security.GeneralSecurityException;

/**
 * Holders under one name. Made with a pager, it holds the pager that a page command moves. With no
 * arguments it is the crypto library's HMAC parameters builder: the fields are set one by one,
 * then build.
 */
public final class PagerHolder {
    public Object pager;
    public Integer keySize;
    public Integer tagSize;
    public HmacKeyParams.HashType hashType;
    public ValueMode variant;

    public PagerHolder() {
    }

    public PagerHolder(Object pager) {
        this.pager = pager;
    }

    public HmacKeyParams build() throws GeneralSecurityException {
        if (keySize == null || tagSize == null || hashType == null || variant == null) {
            throw new GeneralSecurityException("HMAC parameters are incomplete");
        }
        return new HmacKeyParams(keySize, tagSize, hashType, variant);
    }
}
