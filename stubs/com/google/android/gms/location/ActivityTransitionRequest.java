package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services activity transition request (location): the constructor keeps its
 * arguments in field order; ParcelableTypeCreator kind 15 rebuilds it from a parcel.
 */
public class ActivityTransitionRequest {
    public static final Parcelable.Creator<ActivityTransitionRequest> CREATOR = new ParcelableTypeCreator(15);

    public final ArrayList<ActivityTransition> a;
    public final String b;
    public final ArrayList<ClientIdentity> c;
    public final String d;

    public ActivityTransitionRequest(ArrayList<ActivityTransition> a, String b, ArrayList<ClientIdentity> c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
