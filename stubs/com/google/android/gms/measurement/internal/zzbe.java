package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services measurement parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order;
 * TypedParcelableCreator kind 28 rebuilds it from a parcel.
 */
public class zzbe {
    public static final Parcelable.Creator<zzbe> CREATOR = new TypedParcelableCreator(28);

    public final Bundle a;

    public zzbe(Bundle a) {
        this.a = a;
    }
}
