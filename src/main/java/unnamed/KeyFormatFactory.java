package unnamed;

import java.security.GeneralSecurityException;

/** Makes keys of one type from a key format. */
public interface KeyFormatFactory {
    ProtoLiteMessage parseFormat(ByteSequence serializedFormat) throws GeneralSecurityException2;

    void validateFormat(ProtoLiteMessage format) throws GeneralSecurityException;

    ProtoLiteMessage createKey(ProtoLiteMessage format) throws GeneralSecurityException;
}
