package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.InvalidRequirementException;
import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 resident-key requirement (fido.fido2.api.common): a() looks
 * a name up among the values of the WebAuthn specification; TypedParcelableCreator kind 4 rebuilds
 * it from a parcel.
 */
public enum ResidentKeyRequirement {
    DISCOURAGED("discouraged"),
    PREFERRED("preferred"),
    REQUIRED("required");

    /**
     * The Play Services enum implements Parcelable, but this one does not, so values are only
     * rebuilt through CREATOR.
     */
    public static final Parcelable.Creator<ResidentKeyRequirement> CREATOR = new TypedParcelableCreator(4);

    public final String value;

    ResidentKeyRequirement(String value) {
        this.value = value;
    }

    public static ResidentKeyRequirement a(String value) throws InvalidRequirementException {
        for (ResidentKeyRequirement item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidRequirementException("Resident key requirement " + value + " not supported");
    }
}
