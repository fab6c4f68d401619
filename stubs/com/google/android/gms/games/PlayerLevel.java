package com.google.android.gms.games;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services games player level (games): the constructor keeps its arguments in
 * field order; ParcelableTypeCreator kind 28 rebuilds it from a parcel.
 */
public class PlayerLevel {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel.
     */
    public static final Parcelable.Creator<PlayerLevel> CREATOR = new ParcelableTypeCreator(28);

    public final int a;
    public final long b;
    public final long c;

    public PlayerLevel(int a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
