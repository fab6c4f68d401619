package unnamed;

/**
 * A lite message as its builders and the message runtime see it.
 */
public interface Delegate {
    /** The size of the message's wire form; schema null means the message's own. */
    int serializedSize(Object schema);
}
