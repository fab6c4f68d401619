package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite messages. Each message class registers its default instance when it loads.
 * dynamicMethod(method, arg) answers 1 the memoized "is initialized" byte, 2 sets it (from arg),
 * 3 the message info, 4 a new instance, 5 a new builder and 6 the default instance.
 */
public abstract class ProtoLiteMessage implements Delegate {
    private static final Map<Class<?>, ProtoLiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, ProtoLiteMessage instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    /** The default instance type registers, loading the class first if needed; null if none. */
    public static ProtoLiteMessage getDefaultInstance(Class<?> type) {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULT_INSTANCES.get(type);
    }

    public abstract Object dynamicMethod(int method, ProtoLiteMessage arg);
}
