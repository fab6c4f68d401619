package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services account-transfer device metadata (auth.api.accounttransfer): the
 * constructor keeps its arguments in field order; ParcelCreator kind 24 rebuilds it from a parcel.
 */
public class DeviceMetaData {
    public static final Parcelable.Creator<DeviceMetaData> CREATOR = new ParcelCreator(24);

    public final int a;
    public final boolean b;
    public final long c;
    public final boolean d;

    public DeviceMetaData(int a, boolean b, long c, boolean d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
