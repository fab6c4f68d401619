package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services U2F sign response data (fido.u2f.api.common): the constructor
 * keeps its arguments in field order; ParcelableTypeCreator kind 5 rebuilds it from a parcel.
 */
public class SignResponseData {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<SignResponseData> CREATOR = new ParcelableTypeCreator(5);

    public final byte[] a;
    public final String b;
    public final byte[] c;
    public final byte[] d;

    public SignResponseData(byte[] a, String b, byte[] c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
