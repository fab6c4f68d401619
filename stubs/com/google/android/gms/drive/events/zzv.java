package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.internal.drive.zzh;

import unnamed.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services Drive event parcel (shortened library name) (drive.events): the
 * constructor keeps its arguments in field order; ParcelCreator kind 18 rebuilds it from a parcel.
 */
public class zzv {
    public static final Parcelable.Creator<zzv> CREATOR = new ParcelCreator(18);

    public final ArrayList<zzh> a;

    public zzv(ArrayList<zzh> a) {
        this.a = a;
    }
}
