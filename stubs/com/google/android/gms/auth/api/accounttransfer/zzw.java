package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcelable;

import unnamed.ParcelCreator;

import java.util.Set;

/**
 * Stand-in for the Play Services account-transfer parcel (shortened library name)
 * (auth.api.accounttransfer): the constructor keeps its arguments in field order; ParcelCreator
 * kind 21 rebuilds it from a parcel. Field a holds the ids of the fields read.
 */
public class zzw {
    public static final Parcelable.Creator<zzw> CREATOR = new ParcelCreator(21);

    public final Set<Integer> a;
    public final int b;
    public final String c;
    public final int d;
    public final byte[] e;
    public final PendingIntent f;
    public final DeviceMetaData g;

    public zzw(Set<Integer> a, int b, String c, int d, byte[] e, PendingIntent f, DeviceMetaData g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
