package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.FieldSkippingCreator;

/**
 * Stand-in for the Play Services FIDO2 credential-creation options (fido.fido2.api.common): no
 * caller reads its fields, so it keeps none; its creator reads the object and skips the fields.
 */
public class PublicKeyCredentialCreationOptions {
    /**
     * The Play Services class holds the relying party, user, challenge and parameters and is
     * Parcelable, but here CREATOR yields an empty object that cannot be written back.
     */
    public static final Parcelable.Creator<PublicKeyCredentialCreationOptions> CREATOR = new FieldSkippingCreator<>(PublicKeyCredentialCreationOptions::new, PublicKeyCredentialCreationOptions[]::new);
}
