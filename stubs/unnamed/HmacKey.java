package unnamed;

/**
 * Stands in for the crypto library's HMAC key proto: version (field 1), params (field 2: hash 1,
 * tag size 2) and key value (field 3), read from the wire format.
 */
public final class HmacKey {
    private int version;
    private final Params params = new Params();
    private ByteString keyValue = ByteString.copyFrom(new byte[0]);

    public static final class Params {
        private int hash;
        private int tagSize;

        public int getHash() {
            return hash;
        }

        public int getTagSize() {
            return tagSize;
        }
    }

    public static HmacKey parseFrom(ByteString data, ExtensionRegistryLite registry)
            throws InvalidProtocolBufferException {
        HmacKey key = new HmacKey();
        Reader reader = new Reader(data.toByteArray(), 0, data.size());
        while (reader.more()) {
            int tag = (int) reader.varint();
            if (tag == (1 << 3)) {
                key.version = (int) reader.varint();
            } else if (tag == (2 << 3 | 2)) {
                Reader params = reader.nested();
                while (params.more()) {
                    int field = (int) params.varint();
                    if (field == (1 << 3)) {
                        key.params.hash = (int) params.varint();
                    } else if (field == (2 << 3)) {
                        key.params.tagSize = (int) params.varint();
                    } else {
                        params.skip(field);
                    }
                }
            } else if (tag == (3 << 3 | 2)) {
                Reader value = reader.nested();
                key.keyValue = ByteString.copyFrom(value.bytes, value.pos, value.end);
            } else {
                reader.skip(tag);
            }
        }
        return key;
    }

    public int getVersion() {
        return version;
    }

    public Params getParams() {
        return params;
    }

    public ByteString getKeyValue() {
        return keyValue;
    }

    private static final class Reader {
        final byte[] bytes;
        int pos;
        final int end;

        Reader(byte[] bytes, int pos, int end) {
            this.bytes = bytes;
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        long varint() throws InvalidProtocolBufferException {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    break;
                }
                byte b = bytes[pos++];
                value |= (long) (b & 0x7f) << shift;
                if (b >= 0) {
                    return value;
                }
            }
            throw new InvalidProtocolBufferException("Truncated or malformed varint");
        }

        Reader nested() throws InvalidProtocolBufferException {
            int length = (int) varint();
            if (length < 0 || length > end - pos) {
                throw new InvalidProtocolBufferException("Truncated message");
            }
            Reader nested = new Reader(bytes, pos, pos + length);
            pos += length;
            return nested;
        }

        /**
         * Field number 0 is skipped here like any unknown field, while protobuf's parser rejects
         * it as an invalid tag; a start group (wire type 3), which protobuf skips, throws here.
         */
        void skip(int tag) throws InvalidProtocolBufferException {
            switch (tag & 7) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: nested(); break;
                case 5: pos += 4; break;
                default: throw new InvalidProtocolBufferException("Invalid wire type " + (tag & 7));
            }
            if (pos > end) {
                throw new InvalidProtocolBufferException("Truncated message");
            }
        }
    }
}
