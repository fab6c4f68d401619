package com.google.android.gms.drive.query;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services Drive query sort order (drive.query): no caller reads its fields,
 * so it keeps none; its creator reads the object and skips the fields.
 */
public class SortOrder {
    public static final Parcelable.Creator<SortOrder> CREATOR = new FieldSkippingCreator<>(SortOrder::new, SortOrder[]::new);
}
