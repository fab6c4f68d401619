package unnamed;

/**
 * Stands in for the crypto library's HMAC key: its parameters, secret bytes and the id
 * requirement of its output prefix.
 */
public final class HmacKeyFormat extends Key {
    public final HmacKeyParams params;
    public final Object secret;
    public final Integer idRequirement;

    HmacKeyFormat(HmacKeyParams params, Object secret, Integer idRequirement) {
        this.params = params;
        this.secret = secret;
        this.idRequirement = idRequirement;
    }
}
