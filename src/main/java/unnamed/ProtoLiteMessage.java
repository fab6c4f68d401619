package unnamed;

import java.io.IOException;

/**
 * Base of the lite messages. A message that is serialized overrides serializedSize and writeTo;
 * the others refuse. copy() gives builders a message of their own to edit.
 */
public abstract class ProtoLiteMessage implements Delegate, Cloneable {
    @Override
    public int serializedSize(Object schema) {
        throw new UnsupportedOperationException(getClass().getName() + " has no wire form here");
    }

    public void writeTo(ArrayOutput output) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " has no wire form here");
    }

    /** The message for an IOException while serializing into target, which cannot happen. */
    public final String errorMessage(String target) {
        return "Serializing " + getClass().getName() + " to a " + target + " threw an IOException (should never happen).";
    }

    public final ProtoLiteMessage copy() {
        try {
            return (ProtoLiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
