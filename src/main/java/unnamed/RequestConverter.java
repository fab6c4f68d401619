/*
 * Builds a ButtonStyle from a provider request by sanitizing its key and value strings and copying
 * its flags unchanged; a null request throws NullPointerException.
 */
package unnamed;

public final class RequestConverter {
    public static ButtonStyle toRequest(ProviderRequest providerRequest) {
        providerRequest.getClass();
        return new ButtonStyle(ErrorLogger.sanitize((String) providerRequest.key), ErrorLogger.sanitize((String) providerRequest.value), providerRequest.flags);
    }
}
