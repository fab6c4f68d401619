package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services U2F sign request parameters (fido.u2f.api.common): the constructor
 * keeps its arguments in field order; ParcelableTypeCreator kind 1 rebuilds it from a parcel.
 */
public class SignRequestParams {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so CREATOR only
     * rebuilds it and nothing writes it back.
     */
    public static final Parcelable.Creator<SignRequestParams> CREATOR = new ParcelableTypeCreator(1);

    public final Integer a;
    public final Double b;
    public final Uri c;
    public final byte[] d;
    public final ArrayList<RegisteredKey> e;
    public final ChannelIdValue f;
    public final String g;

    public SignRequestParams(Integer a, Double b, Uri c, byte[] d, ArrayList<RegisteredKey> e, ChannelIdValue f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
