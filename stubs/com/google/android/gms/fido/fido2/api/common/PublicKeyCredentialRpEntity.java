package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.TypedParcelableCreator;

/**
 * Stand-in for the Play Services FIDO2 relying-party entity (fido.fido2.api.common): the
 * constructor keeps its arguments in field order; TypedParcelableCreator kind 1 rebuilds it from a
 * parcel.
 */
public class PublicKeyCredentialRpEntity {
    /**
     * The Play Services class is Parcelable, but this one has no writeToParcel, so it is only
     * read.
     */
    public static final Parcelable.Creator<PublicKeyCredentialRpEntity> CREATOR = new TypedParcelableCreator(1);

    public final String a;
    public final String b;
    public final String c;

    public PublicKeyCredentialRpEntity(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
