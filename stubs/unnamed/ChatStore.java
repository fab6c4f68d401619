package unnamed;

/**
 * Stands in for two SDK classes that the code names alike. Made with storage, the support SDK's
 * web-chat store: text values in the SDK's preferences. Made with no arguments, the consent SDK's
 * storage information of a service, as its second-layer section shows it: the labels, the cookie
 * facts (null when unknown), the disclosure and its link.
 */
public final class ChatStore {
    public final MultiTypeHolder storage;
    public Object strings;
    /** Uses cookies. */
    public Boolean enabled;
    /** Maximum storage age in seconds. */
    public Long count;
    /** Cookies are refreshed. */
    public Boolean active;
    /** Uses other means of storage than cookies. */
    public Boolean confirmed;
    public Object disclosure;
    public String url;

    public ChatStore() {
        this(null);
    }

    public ChatStore(MultiTypeHolder storage) {
        this.storage = storage;
    }

    public void put(String key, String value) {
        storage.putString(key, value);
    }
}
