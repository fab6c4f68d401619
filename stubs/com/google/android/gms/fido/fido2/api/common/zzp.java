package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services FIDO2 parcel (shortened library name) (fido.fido2.api.common): the
 * constructor keeps its arguments in field order; ParcelableTypeCreator kind 26 rebuilds it from a
 * parcel.
 */
public class zzp {
    public static final Parcelable.Creator<zzp> CREATOR = new ParcelableTypeCreator(26);

    public final ArrayList<zzn> a;

    public zzp(ArrayList<zzn> a) {
        this.a = a;
    }
}
