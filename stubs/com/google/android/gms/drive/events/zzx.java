package com.google.android.gms.drive.events;

import android.os.Parcelable;

import com.google.android.gms.drive.DriveSpace;

import unnamed.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services Drive event parcel (shortened library name) (drive.events): the
 * constructor keeps its arguments in field order; ParcelCreator kind 22 rebuilds it from a parcel.
 */
public class zzx {
    public static final Parcelable.Creator<zzx> CREATOR = new ParcelCreator(22);

    public final ArrayList<DriveSpace> a;

    public zzx(ArrayList<DriveSpace> a) {
        this.a = a;
    }
}
