// Stands in for the consent SDK's data repository: its local storage.
package unnamed;

public class DataRepository {
    public final LocalStorage storage;

    public DataRepository(LocalStorage storage) {
        this.storage = storage;
    }
}
