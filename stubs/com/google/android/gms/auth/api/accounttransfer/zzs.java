package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import unnamed.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services account-transfer progress parcel (shortened library name)
 * (auth.api.accounttransfer): the constructor keeps its arguments in field order; ParcelCreator
 * kind 10 rebuilds it from a parcel.
 */
public class zzs {
    public static final Parcelable.Creator<zzs> CREATOR = new ParcelCreator(10);

    public final int a;
    public final ArrayList<String> b;
    public final ArrayList<String> c;
    public final ArrayList<String> d;
    public final ArrayList<String> e;
    public final ArrayList<String> f;

    public zzs(int a, ArrayList<String> b, ArrayList<String> c, ArrayList<String> d, ArrayList<String> e, ArrayList<String> f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
