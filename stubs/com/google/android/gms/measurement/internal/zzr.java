package com.google.android.gms.measurement.internal;

import android.os.Parcelable;

import unnamed.ParcelCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services measurement app metadata parcel (shortened library name)
 * (measurement.internal): the constructor keeps its arguments in field order; ParcelCreator kind 0
 * rebuilds it from a parcel.
 */
public class zzr {
    public static final Parcelable.Creator<zzr> CREATOR = new ParcelCreator(0);

    public final String a;
    public final String b;
    public final String c;
    public final String d;
    public final long e;
    public final long f;
    public final String g;
    public final boolean h;
    public final boolean i;
    public final long j;
    public final String k;
    public final long l;
    public final int m;
    public final boolean n;
    public final boolean o;
    public final Boolean p;
    public final long q;
    public final ArrayList<String> r;
    public final String s;
    public final String t;
    public final String u;
    public final boolean v;
    public final long w;
    public final int x;
    public final String y;
    public final int z;
    public final long A;
    public final String B;
    public final String C;
    public final long D;
    public final int E;

    public zzr(String a, String b, String c, String d, long e, long f, String g, boolean h, boolean i, long j, String k, long l, int m, boolean n, boolean o, Boolean p, long q, ArrayList<String> r, String s, String t, String u, boolean v, long w, int x, String y, int z, long A, String B, String C, long D, int E) {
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
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
    }
}
