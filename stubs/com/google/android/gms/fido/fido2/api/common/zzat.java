package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.InvalidBindingException;
import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 token-binding status (shortened library name)
 * (fido.fido2.api.common): a() looks a name up among the values of the WebAuthn specification;
 * TypedParcelableCreator kind 8 rebuilds it from a parcel.
 */
public enum zzat {
    PRESENT("present"),
    SUPPORTED("supported"),
    NOT_SUPPORTED("not-supported");

    public static final Parcelable.Creator<zzat> CREATOR = new TypedParcelableCreator(8);

    public final String value;

    zzat(String value) {
        this.value = value;
    }

    public static zzat a(String value) throws InvalidBindingException {
        for (zzat item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidBindingException("Token binding status " + value + " not supported");
    }
}
