package com.google.android.gms.drive.query.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services Drive query filter holder (drive.query.internal): no caller reads
 * its fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class FilterHolder {
    public static final Parcelable.Creator<FilterHolder> CREATOR = new FieldSkippingCreator<>(FilterHolder::new, FilterHolder[]::new);
}
