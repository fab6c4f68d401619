package com.google.android.gms.cloudmessaging;

import android.os.IBinder;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services cloud messaging parcel (shortened library name): a binder,
 * parcelled bare (cloudmessaging): the constructor keeps its arguments in field order;
 * TypedParcelableCreator kind 24 rebuilds it from a parcel.
 */
public class zzd {
    public static final Parcelable.Creator<zzd> CREATOR = new TypedParcelableCreator(24);

    public final IBinder a;

    public zzd(IBinder a) {
        this.a = a;
    }
}
