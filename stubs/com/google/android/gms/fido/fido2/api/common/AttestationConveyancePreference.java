package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.InvalidPreferenceException;
import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 attestation conveyance preference (fido.fido2.api.common):
 * a() looks a name up among the values of the WebAuthn specification; TypedParcelableCreator kind
 * 13 rebuilds it from a parcel.
 */
public enum AttestationConveyancePreference {
    NONE("none"),
    INDIRECT("indirect"),
    DIRECT("direct");

    public static final Parcelable.Creator<AttestationConveyancePreference> CREATOR = new TypedParcelableCreator(13);

    public final String value;

    AttestationConveyancePreference(String value) {
        this.value = value;
    }

    public static AttestationConveyancePreference a(String value) throws InvalidPreferenceException {
        for (AttestationConveyancePreference item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidPreferenceException("Attestation conveyance preference " + value + " not supported");
    }
}
