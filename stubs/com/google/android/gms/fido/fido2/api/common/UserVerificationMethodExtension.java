package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 user-verification-method extension (fido.fido2.api.common):
 * the constructor keeps its arguments in field order; TypedParcelableCreator kind 7 rebuilds it
 * from a parcel.
 */
public class UserVerificationMethodExtension {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<UserVerificationMethodExtension> CREATOR = new TypedParcelableCreator(7);

    public final boolean a;

    public UserVerificationMethodExtension(boolean a) {
        this.a = a;
    }
}
