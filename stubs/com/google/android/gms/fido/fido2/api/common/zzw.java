package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services FIDO2 parcel (shortened library name) (fido.fido2.api.common): the
 * constructor keeps its arguments in field order; ParcelCreator kind 20 rebuilds it from a parcel.
 */
public class zzw {
    public static final Parcelable.Creator<zzw> CREATOR = new ParcelCreator(20);

    public final boolean a;

    public zzw(boolean a) {
        this.a = a;
    }
}
