package com.google.android.gms.drive;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services Drive space (drive): the constructor keeps its arguments in field
 * order; ParcelableTypeCreator kind 10 rebuilds it from a parcel.
 */
public class DriveSpace {
    public static final Parcelable.Creator<DriveSpace> CREATOR = new ParcelableTypeCreator(10);

    public final String a;

    public DriveSpace(String a) {
        this.a = a;
    }
}
