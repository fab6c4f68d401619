package com.google.android.gms.internal.drive;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services Drive parcel (shortened library name) (internal.drive): no caller
 * reads its fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class zzh {
    public static final Parcelable.Creator<zzh> CREATOR = new FieldSkippingCreator<>(zzh::new, zzh[]::new);
}
