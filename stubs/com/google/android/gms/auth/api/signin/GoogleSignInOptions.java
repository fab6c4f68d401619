package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;
import java.util.Collection;

/** Stands in for Play Services' Google sign-in options; {@code b} holds the requested scopes. */
public class GoogleSignInOptions {
    public final ArrayList b;

    public GoogleSignInOptions(Collection scopes) {
        this.b = new ArrayList(scopes);
    }
}
