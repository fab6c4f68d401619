package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ParcelableTypeCreator;
import unnamed.UnsupportedAlgorithmException;

/**
 * Stand-in for the Play Services FIDO2 COSE algorithm identifier (fido.fido2.api.common): a() looks
 * an algorithm number up among the signature algorithms of the COSE registry; ParcelableTypeCreator
 * kind 12 rebuilds it from a parcel.
 */
public class COSEAlgorithmIdentifier {
    /**
     * The Play Services class implements Parcelable, but this one does not, so CREATOR only reads
     * it and nothing writes it back.
     */
    public static final Parcelable.Creator<COSEAlgorithmIdentifier> CREATOR = new ParcelableTypeCreator(12);
    // ES256, EdDSA, ES384, ES512, PS256, PS384, PS512, RS256, RS384, RS512 and RS1.
    private static final int[] ALGORITHMS = {-7, -8, -35, -36, -37, -38, -39, -257, -258, -259, -65535};

    public final int value;

    private COSEAlgorithmIdentifier(int value) {
        this.value = value;
    }

    public static COSEAlgorithmIdentifier a(int value) throws UnsupportedAlgorithmException {
        for (int algorithm : ALGORITHMS) {
            if (algorithm == value) {
                return new COSEAlgorithmIdentifier(value);
            }
        }
        throw new UnsupportedAlgorithmException("Algorithm with COSE value " + value + " not supported");
    }
}
