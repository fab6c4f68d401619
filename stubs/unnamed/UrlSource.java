// Stands in for the consent SDK's source of a remote resource.
package unnamed;

public final class UrlSource {
    public final String url;
    public final String type;
    public final UrlType kind;
    public final UrlOptions options;

    public UrlSource(String url, String type, UrlType kind, UrlOptions options) {
        this.url = url;
        this.type = type;
        this.kind = kind;
        this.options = options;
    }
}
