// Stands in for the consent SDK's raw button entry as read from its settings.
package unnamed;

public final class ProviderRequest {
    public final Object key;
    public final Object value;
    public final int flags;

    public ProviderRequest(Object key, Object value, int flags) {
        this.key = key;
        this.value = value;
        this.flags = flags;
    }
}
