package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 user-verification-method entry (fido.fido2.api.common): the
 * creator sets the fields; TypedParcelableCreator kind 11 rebuilds it from a parcel.
 */
public class UvmEntry {
    /**
     * Unlike the Play Services class, this one has no writeToParcel.
     */
    public static final Parcelable.Creator<UvmEntry> CREATOR = new TypedParcelableCreator(11);

    public int a;
    public short b;
    public short c;
}
