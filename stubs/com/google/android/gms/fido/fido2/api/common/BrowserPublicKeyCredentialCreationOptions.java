package com.google.android.gms.fido.fido2.api.common;

import android.net.Uri;
import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;

/**
 * Stand-in for the Play Services FIDO2 browser credential-creation options (fido.fido2.api.common):
 * the constructor keeps its arguments in field order; ParcelableTypeCreator kind 0 rebuilds it from
 * a parcel.
 */
public class BrowserPublicKeyCredentialCreationOptions {
    /**
     * Unlike the Play Services class, which is Parcelable, this class has no writeToParcel, so
     * CREATOR can only rebuild it from a parcel.
     */
    public static final Parcelable.Creator<BrowserPublicKeyCredentialCreationOptions> CREATOR = new ParcelableTypeCreator(0);

    public final PublicKeyCredentialCreationOptions a;
    public final Uri b;
    public final byte[] c;

    public BrowserPublicKeyCredentialCreationOptions(PublicKeyCredentialCreationOptions a, Uri b, byte[] c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
