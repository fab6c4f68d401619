package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive query parcel with no fields (shortened library name)
 * (drive.query.internal): it has no fields; ParcelCreator kind 13 rebuilds it from a parcel.
 */
public class zzt {
    public static final Parcelable.Creator<zzt> CREATOR = new ParcelCreator(13);

    public zzt() {
    }
}
