package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services FIDO2 parcel (shortened library name) (fido.fido2.api.common): the
 * constructor keeps its arguments in field order; ParcelableTypeCreator kind 14 rebuilds it from a
 * parcel.
 */
public class zzn {
    public static final Parcelable.Creator<zzn> CREATOR = new ParcelableTypeCreator(14);

    public final long a;
    public final byte[] b;
    public final byte[] c;
    public final byte[] d;

    public zzn(long a, byte[] b, byte[] c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
