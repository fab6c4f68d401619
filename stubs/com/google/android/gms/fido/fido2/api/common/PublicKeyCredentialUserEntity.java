package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 user entity (fido.fido2.api.common): the constructor keeps
 * its arguments in field order; TypedParcelableCreator kind 3 rebuilds it from a parcel.
 */
public class PublicKeyCredentialUserEntity {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so CREATOR only
     * rebuilds it.
     */
    public static final Parcelable.Creator<PublicKeyCredentialUserEntity> CREATOR = new TypedParcelableCreator(3);

    public final String a;
    public final String b;
    public final String c;
    public final byte[] d;

    public PublicKeyCredentialUserEntity(String a, String b, String c, byte[] d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
