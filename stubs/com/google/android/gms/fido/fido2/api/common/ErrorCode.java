package com.google.android.gms.fido.fido2.api.common;

import android.os.Parcelable;

import unnamed.ErrorCodeLookupException;
import unnamed.ParcelCreator;

/**
 * Stand-in for the Play Services FIDO2 error code (fido.fido2.api.common): a() looks a code up
 * among the DOMException codes that WebAuthn reports; ParcelCreator kind 8 rebuilds it from a
 * parcel.
 */
public enum ErrorCode {
    NOT_SUPPORTED_ERR(9),
    INVALID_STATE_ERR(11),
    SECURITY_ERR(18),
    NETWORK_ERR(19),
    ABORT_ERR(20),
    TIMEOUT_ERR(23),
    ENCODING_ERR(27),
    UNKNOWN_ERR(28),
    CONSTRAINT_ERR(29),
    DATA_ERR(30),
    NOT_ALLOWED_ERR(35);

    /**
     * The Play Services enum implements Parcelable, but this one does not, so it is only rebuilt
     * through CREATOR.
     */
    public static final Parcelable.Creator<ErrorCode> CREATOR = new ParcelCreator(8);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public static ErrorCode a(int code) throws ErrorCodeLookupException {
        for (ErrorCode item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        throw new ErrorCodeLookupException("Error code " + code + " is not supported");
    }
}
