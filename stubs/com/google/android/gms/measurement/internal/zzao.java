package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services measurement parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order;
 * TypedParcelableCreator kind 5 rebuilds it from a parcel.
 */
public class zzao {
    public static final Parcelable.Creator<zzao> CREATOR = new TypedParcelableCreator(5);

    public final Bundle a;

    public zzao(Bundle a) {
        this.a = a;
    }
}
