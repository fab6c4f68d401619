package unnamed;

/** Stands in for Firebase's data-collection setting. */
public final class DataCollectionSettings {
    public boolean enabled;
}
