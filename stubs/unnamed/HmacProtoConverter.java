package unnamed;

import java.security.GeneralSecurityException;

/**
 * Stands in for the crypto library's HMAC proto converters: proto hash numbers and output prefix
 * types to parameter values.
 */
public final class HmacProtoConverter {
    private HmacProtoConverter() {
    }

    /** Proto hash numbers: 1 SHA1, 2 SHA384, 3 SHA256, 4 SHA512, 5 SHA224. */
    public static HmacKeyParams.HashType toHashType(int hash) throws GeneralSecurityException {
        switch (hash) {
            case 1: return HmacKeyParams.HashType.SHA1;
            case 2: return HmacKeyParams.HashType.SHA384;
            case 3: return HmacKeyParams.HashType.SHA256;
            case 4: return HmacKeyParams.HashType.SHA512;
            case 5: return HmacKeyParams.HashType.SHA224;
            default: throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
    }

    public static ValueMode toVariant(OutputPrefixType type) throws GeneralSecurityException {
        switch (type) {
            case TINK: return ValueMode.TINK;
            case CRUNCHY: return ValueMode.CRUNCHY;
            case LEGACY: return ValueMode.LEGACY;
            case RAW: return ValueMode.NO_PREFIX;
            default: throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + type);
        }
    }
}
