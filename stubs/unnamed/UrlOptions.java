// Stands in for the consent SDK's analytics event types (only CMP_SHOWN is used).
package unnamed;

public enum UrlOptions {
    CMP_SHOWN
}
