/*
 * Mutable message holding one key's data; newBuilder wraps a fresh empty instance in a
 * ProtoDelegate, and the static setters write the fields of whichever instance they are given.
 */
package unnamed;

/** The data of one key: its type URL, its serialized key and its material type. */
public final class KeysetProto extends ProtoLiteMessage {
    /**
     * Starts as the empty string, while value and materialType start null until set.
     */
    public String keyType = "";
    public ArrayByteSequence value;
    public MaterialType materialType;

    public static ProtoDelegate newBuilder() {
        return new ProtoDelegate(new KeysetProto());
    }

    public static void setKeyType(KeysetProto proto, String keyType) {
        proto.keyType = keyType;
    }

    public static void setValue(KeysetProto proto, ArrayByteSequence value) {
        proto.value = value;
    }

    public static void setMaterialType(KeysetProto proto, MaterialType materialType) {
        proto.materialType = materialType;
    }
}
