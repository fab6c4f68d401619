package com.google.android.gms.games;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.games.internal.player.MostRecentGameInfoEntity;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services games player (games): the constructor keeps its arguments in field
 * order; ParcelableTypeCreator kind 22 rebuilds it from a parcel.
 */
public class PlayerEntity {
    /**
     * The Play Services player class can be written to a parcel, but this one has no
     * writeToParcel, so CREATOR only rebuilds it, including the nested level and game info.
     */
    public static final Parcelable.Creator<PlayerEntity> CREATOR = new ParcelableTypeCreator(22);

    public final String a;
    public final String b;
    public final Uri c;
    public final Uri d;
    public final long e;
    public final int f;
    public final long g;
    public final String h;
    public final String i;
    public final String j;
    public final MostRecentGameInfoEntity k;
    public final PlayerLevelInfo l;
    public final boolean m;
    public final boolean n;
    public final String o;
    public final String p;
    public final Uri q;
    public final String r;
    public final Uri s;
    public final String t;
    public final long u;
    public final zzt v;
    public final zza w;
    public final boolean x;

    public PlayerEntity(String a, String b, Uri c, Uri d, long e, int f, long g, String h, String i, String j, MostRecentGameInfoEntity k, PlayerLevelInfo l, boolean m, boolean n, String o, String p, Uri q, String r, Uri s, String t, long u, zzt v, zza w, boolean x) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
    }
}
