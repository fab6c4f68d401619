package com.google.android.gms.location;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services activity transition event (location): the constructor keeps its
 * arguments in field order; ParcelableTypeCreator kind 7 rebuilds it from a parcel.
 */
public class ActivityTransitionEvent {
    public static final Parcelable.Creator<ActivityTransitionEvent> CREATOR = new ParcelableTypeCreator(7);

    public final long a;
    public final int b;
    public final int c;

    public ActivityTransitionEvent(long a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
