// Stands in for the consent SDK's kinds of a source (only URL is used).
package unnamed;

public enum UrlType {
    URL
}
