package com.google.android.gms.common.data;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services data holder (common.data): no caller reads its fields, so it keeps
 * none; its creator reads the object and skips the fields.
 */
public class DataHolder {
    public static final Parcelable.Creator<DataHolder> CREATOR = new FieldSkippingCreator<>(DataHolder::new, DataHolder[]::new);
}
