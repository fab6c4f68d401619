package com.google.android.gms.games;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services games player level info (games): the constructor keeps its
 * arguments in field order; ParcelCreator kind 6 rebuilds it from a parcel.
 */
public class PlayerLevelInfo {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<PlayerLevelInfo> CREATOR = new ParcelCreator(6);

    public final long a;
    public final long b;
    public final PlayerLevel c;
    public final PlayerLevel d;

    public PlayerLevelInfo(long a, long b, PlayerLevel c, PlayerLevel d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
