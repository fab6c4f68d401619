package unnamed;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for the DataStore library's single-process store: storage, initializers, handler, scope. */
public final class DataStoreCore {
    public final PreferenceFileStorage storage;
    public final List initializers;
    public final IndexedCallback corruptionHandler;
    public final CoroutineScope scope;

    public DataStoreCore(PreferenceFileStorage storage, List initializers, IndexedCallback corruptionHandler,
                         CoroutineScope scope) {
        this.storage = storage;
        this.initializers = initializers;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
