package com.google.android.gms.common.internal;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services client identity (common.internal): no caller reads its fields, so
 * it keeps none; its creator reads the object and skips the fields.
 */
public class ClientIdentity {
    public static final Parcelable.Creator<ClientIdentity> CREATOR = new FieldSkippingCreator<>(ClientIdentity::new, ClientIdentity[]::new);
}
