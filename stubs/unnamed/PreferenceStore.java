package unnamed;

/** Stands in for the DataStore library's preferences store, wrapping the store it delegates to. */
public final class PreferenceStore {
    public final Object delegate;

    public PreferenceStore(Object delegate) {
        this.delegate = delegate;
    }
}
