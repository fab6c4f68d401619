package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services FIDO2 parcel (shortened library name) (fido.fido2.api.common): the
 * constructor keeps its arguments in field order; ParcelCreator kind 25 rebuilds it from a parcel.
 * The creator's default kind.
 */
public class zzy {
    public static final Parcelable.Creator<zzy> CREATOR = new ParcelCreator(25);

    public final long a;

    public zzy(long a) {
        this.a = a;
    }
}
