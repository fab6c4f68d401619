package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import unnamed.ParcelCreator;

import java.util.Set;

/**
 * Stand-in for the Play Services account-transfer parcel (shortened library name)
 * (auth.api.accounttransfer): the constructor keeps its arguments in field order; ParcelCreator
 * kind 16 rebuilds it from a parcel. Field a holds the ids of the fields read.
 */
public class zzu {
    public static final Parcelable.Creator<zzu> CREATOR = new ParcelCreator(16);

    public final Set<Integer> a;
    public final int b;
    public final zzw c;
    public final String d;
    public final String e;
    public final String f;

    public zzu(Set<Integer> a, int b, zzw c, String d, String e, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
