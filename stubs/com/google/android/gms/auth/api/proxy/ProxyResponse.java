package com.google.android.gms.auth.api.proxy;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services auth proxy response (auth.api.proxy): the constructor keeps its
 * arguments in field order; TypedParcelableCreator kind 23 rebuilds it from a parcel.
 */
public class ProxyResponse {
    public static final Parcelable.Creator<ProxyResponse> CREATOR = new TypedParcelableCreator(23);

    public final int a;
    public final int b;
    public final PendingIntent c;
    public final int d;
    public final Bundle e;
    public final byte[] f;

    public ProxyResponse(int a, int b, PendingIntent c, int d, Bundle e, byte[] f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
