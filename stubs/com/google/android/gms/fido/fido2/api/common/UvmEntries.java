package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

import java.util.ArrayList;

/**
 * Stand-in for the Play Services FIDO2 user-verification-method entries (fido.fido2.api.common):
 * the constructor keeps its arguments in field order; TypedParcelableCreator kind 10 rebuilds it
 * from a parcel.
 */
public class UvmEntries {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<UvmEntries> CREATOR = new TypedParcelableCreator(10);

    public final ArrayList<UvmEntry> a;

    public UvmEntries(ArrayList<UvmEntry> a) {
        this.a = a;
    }
}
