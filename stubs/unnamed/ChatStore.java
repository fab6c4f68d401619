package unnamed;

/** Stands in for the support SDK's web-chat store: text values in the SDK's preferences. */
public final class ChatStore {
    public final MultiTypeHolder storage;

    public ChatStore(MultiTypeHolder storage) {
        this.storage = storage;
    }

    public void put(String key, String value) {
        storage.putString(key, value);
    }
}
