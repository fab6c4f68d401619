package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.InvalidTypeException;
import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 credential type (fido.fido2.api.common): a() looks a name up
 * among the values of the WebAuthn specification; TypedParcelableCreator kind 2 rebuilds it from a
 * parcel.
 */
public enum PublicKeyCredentialType {
    PUBLIC_KEY("public-key");

    /**
     * The Play Services enum implements Parcelable, but this one does not, so CREATOR only reads
     * it back.
     */
    public static final Parcelable.Creator<PublicKeyCredentialType> CREATOR = new TypedParcelableCreator(2);

    public final String value;

    PublicKeyCredentialType(String value) {
        this.value = value;
    }

    public static PublicKeyCredentialType a(String value) throws InvalidTypeException {
        for (PublicKeyCredentialType item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        throw new InvalidTypeException("Credential type " + value + " not supported");
    }
}
