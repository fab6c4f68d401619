package com.google.android.gms.games.video;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services games video configuration (games.video): the constructor keeps its
 * arguments in field order; TypedParcelableCreator kind 21 rebuilds it from a parcel.
 */
public class VideoConfiguration {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<VideoConfiguration> CREATOR = new TypedParcelableCreator(21);

    public final int a;
    public final int b;
    public final boolean c;
    public final boolean d;
    public final boolean e;

    public VideoConfiguration(int a, int b, boolean c, boolean d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
