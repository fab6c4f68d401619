package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

import unnamed.ParcelWriter;

/**
 * Stand-in for the Play Services API scope (common.api): no caller reads its fields, so it keeps
 * none; it parcels as an empty object, which its creator reads back.
 */
public class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new FieldSkippingCreator<>(Scope::new, Scope[]::new);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes no fields, unlike the library's Scope, which writes its scope URI.
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
