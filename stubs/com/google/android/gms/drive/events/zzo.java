package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services Drive event parcel (shortened library name) (drive.events): the
 * constructor keeps its arguments in field order; ParcelableTypeCreator kind 21 rebuilds it from a
 * parcel.
 */
public class zzo {
    public static final Parcelable.Creator<zzo> CREATOR = new ParcelableTypeCreator(21);

    public final DataHolder a;
    public final boolean b;
    public final int c;

    public zzo(DataHolder a, boolean b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
