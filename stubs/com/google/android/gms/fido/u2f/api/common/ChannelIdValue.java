package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services U2F channel id value (fido.u2f.api.common): the constructor keeps
 * its arguments in field order; TypedParcelableCreator kind 15 rebuilds it from a parcel.
 */
public class ChannelIdValue {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<ChannelIdValue> CREATOR = new TypedParcelableCreator(15);

    public final int a;
    public final String b;
    public final String c;

    public ChannelIdValue(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
