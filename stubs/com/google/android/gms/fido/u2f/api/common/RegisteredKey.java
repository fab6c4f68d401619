package com.google.android.gms.fido.u2f.api.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services U2F registered key (fido.u2f.api.common): no caller reads its
 * fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class RegisteredKey {
    /**
     * The Play Services class holds a key handle, app id and challenge, but here CREATOR yields an
     * empty object.
     */
    public static final Parcelable.Creator<RegisteredKey> CREATOR = new FieldSkippingCreator<>(RegisteredKey::new, RegisteredKey[]::new);
}
