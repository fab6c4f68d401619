package com.google.android.gms.location;

import android.os.Bundle;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services activity transition result (location): the constructor keeps its
 * arguments in field order; ParcelableTypeCreator kind 23 rebuilds it from a parcel.
 */
public class ActivityTransitionResult {
    public static final Parcelable.Creator<ActivityTransitionResult> CREATOR = new ParcelableTypeCreator(23);

    public final ArrayList<ActivityTransitionEvent> a;
    public final Bundle b;

    public ActivityTransitionResult(ArrayList<ActivityTransitionEvent> a, Bundle b) {
        this.a = a;
        this.b = b;
    }
}
