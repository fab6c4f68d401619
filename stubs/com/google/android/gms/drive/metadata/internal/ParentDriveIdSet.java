package com.google.android.gms.drive.metadata.internal;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services Drive parent id set (drive.metadata.internal): the constructor
 * keeps its arguments in field order; ParcelableTypeCreator kind 13 rebuilds it from a parcel.
 */
public class ParentDriveIdSet {
    public static final Parcelable.Creator<ParentDriveIdSet> CREATOR = new ParcelableTypeCreator(13);

    public final ArrayList<zzq> a;

    public ParentDriveIdSet(ArrayList<zzq> a) {
        this.a = a;
    }
}
