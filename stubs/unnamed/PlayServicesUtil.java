// Stands in for Play Services' utility class: the client library's version code.
package unnamed;

public final class PlayServicesUtil {
    public static final int versionCode = 12451000;

    private PlayServicesUtil() {
    }
}
