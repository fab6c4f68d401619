package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services activity recognition result (location): the creator sets the
 * fields; ParcelableTypeCreator kind 2 rebuilds it from a parcel.
 */
public class ActivityRecognitionResult {
    public static final Parcelable.Creator<ActivityRecognitionResult> CREATOR = new ParcelableTypeCreator(2);

    public ArrayList<DetectedActivity> a;
    public long b;
    public long c;
    public int d;
    public Bundle e;
}
