/*
 * Keeps one map from class to default instance that is shared across threads. getDefaultInstance
 * first forces the class's static initialization, so a message class that registers itself while
 * loading is found on the first lookup. Because the base class refuses dynamicMethod,
 * serializedSize and writeTo, each message class supplies only the operations it uses.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. Each message class registers its default instance when it loads.
 * dynamicMethod(method, arg) answers 1 the memoized "is initialized" byte, 2 sets it (from arg),
 * 3 the message info, 4 a new instance, 5 a new builder and 6 the default instance. A message that
 * is serialized overrides serializedSize and writeTo; the others refuse. copy() gives builders a
 * message of their own to edit.
 */
public abstract class ProtoLiteMessage implements Delegate, Cloneable {
    /**
     * A concurrent map, so classes may register and be looked up from any thread without locking;
     * a second registration for a class replaces the first, and a null key or value throws
     * NullPointerException.
     */
    private static final Map<Class<?>, ProtoLiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoLiteMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /** The default instance type registers, loading the class first if needed; null if none. */
    public static ProtoLiteMessage getDefaultInstance(Class<?> type) {
        try {
            // Passing true runs the class's static initializers if they have not run yet, and the
            // type's own loader makes sure the same class is initialized; a class that is already
            // initialized is left as it is.
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULT_INSTANCES.get(type);
    }

    public Object dynamicMethod(int method, ProtoLiteMessage arg) {
        throw new UnsupportedOperationException(getClass().getName() + " has no dynamic methods here");
    }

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

    /**
     * The class is Cloneable, so Object.clone never throws CloneNotSupportedException here, and
     * the AssertionError marks that as impossible; unless a subclass overrides clone, the copy is
     * field by field.
     */
    public final ProtoLiteMessage copy() {
        try {
            return (ProtoLiteMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
