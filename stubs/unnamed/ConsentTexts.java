// Stands in for the consent SDK's dialog texts; the stand-in has only its two button labels.
package unnamed;

public final class ConsentTexts {
    public final String acceptAll = "Accept all";
    public final String denyAll = "Deny all";
}
