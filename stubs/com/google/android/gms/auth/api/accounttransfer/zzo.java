package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;
import java.util.Set;

/**
 * Stand-in for the Play Services account-transfer parcel (shortened library name)
 * (auth.api.accounttransfer): the constructor keeps its arguments in field order;
 * ParcelableTypeCreator kind 20 rebuilds it from a parcel. Field a holds the ids of the fields
 * read.
 */
public class zzo {
    public static final Parcelable.Creator<zzo> CREATOR = new ParcelableTypeCreator(20);

    public final Set<Integer> a;
    public final int b;
    public final ArrayList<zzu> c;
    public final int d;
    public final zzs e;

    public zzo(Set<Integer> a, int b, ArrayList<zzu> c, int d, zzs e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
