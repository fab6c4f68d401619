/*
 * Parsing a format fails with MessageParseException, while validation and key creation fail with
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Makes keys of one type from a key format. */
public interface KeyFormatFactory {
    ProtoLiteMessage parseFormat(ByteSequence serializedFormat) throws MessageParseException;

    void validateFormat(ProtoLiteMessage format) throws GeneralSecurityException;

    ProtoLiteMessage createKey(ProtoLiteMessage format) throws GeneralSecurityException;
}
