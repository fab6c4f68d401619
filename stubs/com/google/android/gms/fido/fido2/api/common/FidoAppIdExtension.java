package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services FIDO2 app-id extension (fido.fido2.api.common): the constructor
 * keeps its arguments in field order; ParcelCreator kind 14 rebuilds it from a parcel.
 */
public class FidoAppIdExtension {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel.
     */
    public static final Parcelable.Creator<FidoAppIdExtension> CREATOR = new ParcelCreator(14);

    public final String a;

    public FidoAppIdExtension(String a) {
        this.a = a;
    }
}
