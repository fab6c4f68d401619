package com.google.android.gms.auth;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services auth token data (auth): the constructor keeps its arguments in
 * field order; ParcelableTypeCreator kind 8 rebuilds it from a parcel.
 */
public class TokenData {
    public static final Parcelable.Creator<TokenData> CREATOR = new ParcelableTypeCreator(8);

    public final int a;
    public final String b;
    public final Long c;
    public final boolean d;
    public final boolean e;
    public final ArrayList<String> f;
    public final String g;

    public TokenData(int a, String b, Long c, boolean d, boolean e, ArrayList<String> f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
