package io.sentry.android.core;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the crash reporter's feedback dialog (a shortened library name); the form in it is
 * not rebuilt.
 */
public final class s1 extends AlertDialog {
    public s1(Context context) {
        super(context);
    }
}
