package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services FIDO2 browser credential-request options (fido.fido2.api.common):
 * the constructor keeps its arguments in field order; ParcelableTypeCreator kind 4 rebuilds it from
 * a parcel.
 */
public class BrowserPublicKeyCredentialRequestOptions {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it can be read
     * from a parcel but never written back.
     */
    public static final Parcelable.Creator<BrowserPublicKeyCredentialRequestOptions> CREATOR = new ParcelableTypeCreator(4);

    public final PublicKeyCredentialRequestOptions a;
    public final Uri b;
    public final byte[] c;

    public BrowserPublicKeyCredentialRequestOptions(PublicKeyCredentialRequestOptions a, Uri b, byte[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
