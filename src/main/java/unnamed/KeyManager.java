/*
 * Abstract base for a key-type manager: the constructor keeps the primitive-factory map by
 * reference, without copying it, and subclasses supply the key factory, type URL and material type
 * through the three getters.
 */
package unnamed;

import java.util.Map;

/**
 * The manager of one key type: primitiveFactories maps each primitive class it makes to its
 * factory; the key factory, type URL and material type describe its keys.
 */
public abstract class KeyManager {
    public final Map<Class<?>, Object> primitiveFactories;

    protected KeyManager(Map<Class<?>, Object> primitiveFactories) {
        this.primitiveFactories = primitiveFactories;
    }

    public abstract KeyFormatFactory getKeyFactory();

    public abstract String getKeyType();

    public abstract MaterialType getMaterialType();
}
