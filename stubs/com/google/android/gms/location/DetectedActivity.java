package com.google.android.gms.location;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services detected activity (location): the creator sets the fields;
 * ParcelableTypeCreator kind 29 rebuilds it from a parcel. The creator's default kind.
 */
public class DetectedActivity {
    public static final Parcelable.Creator<DetectedActivity> CREATOR = new ParcelableTypeCreator(29);

    public int a;
    public int b;
}
