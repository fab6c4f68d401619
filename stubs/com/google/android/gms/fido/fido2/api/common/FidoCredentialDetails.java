package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services FIDO2 credential details (fido.fido2.api.common): the constructor
 * keeps its arguments in field order; ParcelCreator kind 17 rebuilds it from a parcel.
 */
public class FidoCredentialDetails {
    /**
     * The Play Services class can be written to a parcel, but this one has no writeToParcel, so
     * CREATOR only reads it.
     */
    public static final Parcelable.Creator<FidoCredentialDetails> CREATOR = new ParcelCreator(17);

    public final String a;
    public final String b;
    public final byte[] c;
    public final byte[] d;
    public final boolean e;
    public final boolean f;

    public FidoCredentialDetails(String a, String b, byte[] c, byte[] d, boolean e, boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
