// Stands in for the serialization library's JSON escape tables, by character code: code 0 writes
// the character as it is, 1 writes escapeStrings' entry (a six-character unicode escape) and any
// other code is written after a backslash.
package unnamed;

public final class JsonEscapes {
    public static final byte[] escapeCodes = new byte[93];
    public static final String[] escapeStrings = new String[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            escapeCodes[c] = 1;
            escapeStrings[c] = String.format("\\u%04x", c);
        }
        // Only escapeCodes gets these short escapes; the library's escapeStrings also holds them.
        escapeCodes['\b'] = 'b';
        escapeCodes['\t'] = 't';
        escapeCodes['\n'] = 'n';
        escapeCodes['\f'] = 'f';
        escapeCodes['\r'] = 'r';
        escapeCodes['"'] = '"';
        escapeCodes['\\'] = '\\';
    }

    private JsonEscapes() {
    }
}
