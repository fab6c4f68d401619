package com.google.android.gms.internal.location;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services location parcel (shortened library name) (internal.location): no
 * caller reads its fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class zzbe {
    public static final Parcelable.Creator<zzbe> CREATOR = new FieldSkippingCreator<>(zzbe::new, zzbe[]::new);
}
