package unnamed;

/** Stands in for the Firebase container a component factory gets: its definition and the registry. */
public final class ScopedContainer {
    public final ComponentDefinition definition;
    public final ComponentRegistry registry;

    public ScopedContainer(ComponentDefinition definition, ComponentRegistry registry) {
        this.definition = definition;
        this.registry = registry;
    }
}
