/*
 * Creates a URL-typed UrlSource from the url, type and options; a null url throws
 * NullPointerException.
 */
package unnamed;

public final class UrlSourceFactory {
    public static UrlSource create(String url, String type, UrlOptions opts) {
        url.getClass();
        return new UrlSource(url, type, UrlType.URL, opts);
    }
}
