package unnamed;

import java.util.Map;

/** Stands in for the Firebase component runtime: the components an app has, by type. */
public final class ComponentRegistry {
    private final Map components;

    public ComponentRegistry(Map components) {
        this.components = components;
    }

    public Object get(Class type) {
        return components.get(type);
    }
}
