package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services FIDO2 parcel (shortened library name) (fido.fido2.api.common): the
 * constructor keeps its arguments in field order; ParcelCreator kind 5 rebuilds it from a parcel.
 */
public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new ParcelCreator(5);

    public final boolean a;

    public zzr(boolean a) {
        this.a = a;
    }
}
