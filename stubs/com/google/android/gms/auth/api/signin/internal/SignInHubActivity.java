// Stands in for the sign-in library's hub activity (fields under the library's shortened names): e
// and f are the result code and data it finishes with.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    public int e;
    public Intent f;
}
