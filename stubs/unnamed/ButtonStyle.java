// Stands in for the consent SDK's style of one dialog button (a value type).
package unnamed;

import java.util.Objects;

public final class ButtonStyle {
    public final String key;
    public final String value;
    public final int flags;

    public ButtonStyle(String key, String value, int flags) {
        this.key = key;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ButtonStyle)) {
            return false;
        }
        ButtonStyle style = (ButtonStyle) other;
        return Objects.equals(key, style.key) && Objects.equals(value, style.value) && flags == style.flags;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value, flags);
    }

    @Override
    public String toString() {
        return "ButtonStyle(key=" + key + ", value=" + value + ", flags=" + flags + ")";
    }
}
