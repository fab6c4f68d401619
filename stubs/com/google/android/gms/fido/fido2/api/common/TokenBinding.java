package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 token binding (fido.fido2.api.common): the constructor keeps
 * its arguments in field order; TypedParcelableCreator kind 6 rebuilds it from a parcel.
 */
public class TokenBinding {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel.
     */
    public static final Parcelable.Creator<TokenBinding> CREATOR = new TypedParcelableCreator(6);

    public final String a;
    public final String b;

    public TokenBinding(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
