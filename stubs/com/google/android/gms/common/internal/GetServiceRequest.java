package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services service request (common.internal): the constructor keeps its
 * arguments in field order; it parcels through ParcelableTypeCreator.writeGetServiceRequest, and
 * kind 9 of that creator rebuilds it. Z and a0 are the empty scope and feature lists that stand
 * for absent fields.
 */
public class GetServiceRequest implements Parcelable {
    public static final Parcelable.Creator<GetServiceRequest> CREATOR = new ParcelableTypeCreator(9);
    public static final Scope[] Z = new Scope[0];
    public static final Feature[] a0 = new Feature[0];

    public final int a;
    public final int b;
    public final int c;
    public final String d;
    public final IBinder e;
    public final Scope[] f;
    public final Bundle i;
    public final Account v;
    public final Feature[] w;
    public final Feature[] U;
    public final boolean V;
    public final int W;
    public final boolean X;
    public final String Y;

    public GetServiceRequest(int a, int b, int c, String d, IBinder e, Scope[] f, Bundle i, Account v, Feature[] w, Feature[] U, boolean V, int W, boolean X, String Y) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
        this.v = v;
        this.w = w;
        this.U = U;
        this.V = V;
        this.W = W;
        this.X = X;
        this.Y = Y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelableTypeCreator.writeGetServiceRequest(this, parcel, flags);
    }
}
