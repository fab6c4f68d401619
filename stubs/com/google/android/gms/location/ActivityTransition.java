package com.google.android.gms.location;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services activity transition (location): the constructor keeps its
 * arguments in field order; ParcelableTypeCreator kind 6 rebuilds it from a parcel.
 */
public class ActivityTransition {
    public static final Parcelable.Creator<ActivityTransition> CREATOR = new ParcelableTypeCreator(6);

    public final int a;
    public final int b;

    public ActivityTransition(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
