package com.google.android.gms.drive;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services Drive user metadata (drive): the constructor keeps its arguments
 * in field order; ParcelCreator kind 7 rebuilds it from a parcel.
 */
public class UserMetadata {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new ParcelCreator(7);

    public final boolean a;
    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public UserMetadata(boolean a, String b, String c, String d, String e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
