package unnamed;

/** Stands in for the support SDK's web-chat bridge: its store (a ChatStore) and settings (ChatSettings). */
public final class ChatController {
    public final Object store;
    public final Object settings;

    public ChatController(Object store, Object settings) {
        this.store = store;
        this.settings = settings;
    }
}
