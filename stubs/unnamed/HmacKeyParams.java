package unnamed;

/**
 * Stands in for the crypto library's HMAC parameters: key and tag sizes in bytes, hash and
 * output variant.
 */
public final class HmacKeyParams {
    public enum HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }

    public final int keySize;
    public final int tagSize;
    public final HashType hashType;
    public final ValueMode variant;

    HmacKeyParams(int keySize, int tagSize, HashType hashType, ValueMode variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.hashType = hashType;
        this.variant = variant;
    }
}
