// Stands in for the serialization library's JSON-to-string writer: text goes into buffer, and
// position is where the next character goes.
package unnamed;

import java.util.Arrays;

public final class JsonWriter {
    public char[] buffer = new char[128];
    public int position;

    public void write(String text) {
        ensureCapacity(position, text.length());
        text.getChars(0, text.length(), buffer, position);
        position += text.length();
    }

    /** Makes room for count more characters after pos, at least doubling the buffer when it grows. */
    public int ensureCapacity(int pos, int count) {
        int needed = pos + count;
        if (buffer.length <= needed) {
            buffer = Arrays.copyOf(buffer, Math.max(needed, pos * 2));
        }
        return pos;
    }
}
