// Stands in for the consent SDK's helper that the disclosure list is built with.
package unnamed;

public final class ConsentUtils {
    public static final ConsentUtils INSTANCE = new ConsentUtils();

    private ConsentUtils() {
    }
}
