package unnamed;

/** Stands in for a Firebase component definition: the factory that makes the component. */
public final class ComponentDefinition {
    public final Factory factory;

    public ComponentDefinition(Factory factory) {
        this.factory = factory;
    }

    public interface Factory {
        Object create(ScopedContainer container);
    }
}
