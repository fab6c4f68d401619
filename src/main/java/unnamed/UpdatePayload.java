/*
 * An immutable record of one change whose three ints are set once in the constructor and read
 * directly through the public final fields.
 */
package unnamed;

/** One adapter change: type 1 adds, 2 removes, 4 updates and 8 moves count items from start. */
public final class UpdatePayload {
    public final int type;
    public final int start;
    public final int count;

    public UpdatePayload(int type, int start, int count) {
        this.type = type;
        this.start = start;
        this.count = count;
    }
}
