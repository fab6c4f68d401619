package unnamed;

import java.security.GeneralSecurityException;

/**
 * Builders under one name, the kind chosen by the constructor. Kind 26 stands in for the crypto
 * library's HMAC key builder: parameters, secret bytes (adapter) and id requirement.
 */
public final class ChildHelper {
    public final int kind;
    public Object adapter;
    public Integer idRequirement;
    public HmacKeyParams params;

    public ChildHelper(int kind) {
        this.kind = kind;
    }

    /** A key with an output prefix needs an id requirement; a key without one must have none. */
    public Key build() throws GeneralSecurityException {
        if (params == null || adapter == null) {
            throw new GeneralSecurityException("Cannot build without parameters and/or key material");
        }
        if ((params.variant != ValueMode.NO_PREFIX) != (idRequirement != null)) {
            throw new GeneralSecurityException("ID requirement does not match the parameters' variant");
        }
        // Unlike Tink's HMAC key builder, this stub does not check the key material's size against
        // the parameters' key size.
        return new HmacKeyFormat(params, adapter, idRequirement);
    }
}
