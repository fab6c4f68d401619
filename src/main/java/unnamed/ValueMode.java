/*
 * A small set of named instances compared by identity, because equals is not overridden. DEFAULT
 * is the same object as NO_PREFIX, so DEFAULT == NO_PREFIX holds. The public no-argument
 * constructor makes unnamed instances.
 */
package unnamed;

/**
 * The result of a ValueStore lookup. The named constants are a key's output variant: how a key's
 * output is prefixed (DEFAULT is NO_PREFIX).
 */
public class ValueMode {
    public static final ValueMode TINK = new ValueMode("TINK");
    public static final ValueMode CRUNCHY = new ValueMode("CRUNCHY");
    public static final ValueMode LEGACY = new ValueMode("LEGACY");
    public static final ValueMode NO_PREFIX = new ValueMode("NO_PREFIX");
    public static final ValueMode DEFAULT = NO_PREFIX;

    private final String name;

    public ValueMode() {
        this(null);
    }

    private ValueMode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Unnamed instances fall back to Object's class-name-and-hash form.
        return name != null ? name : super.toString();
    }
}
