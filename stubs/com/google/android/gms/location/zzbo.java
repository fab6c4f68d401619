package com.google.android.gms.location;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services location parcel (shortened library name) (location): no caller
 * reads its fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class zzbo {
    public static final Parcelable.Creator<zzbo> CREATOR = new FieldSkippingCreator<>(zzbo::new, zzbo[]::new);
}
