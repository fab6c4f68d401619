package io.sentry.android.core.performance;

import android.app.Application;

/**
 * Stand-in for the crash reporter's app-start metrics (a shortened library name): the
 * application's onCreate span and the application it was started for.
 */
public final class g {
    public static final g k0 = new g();

    public final h f_2 = new h();
    public Application application;

    public static g c() {
        return k0;
    }

    public void g(Application application) {
        this.application = application;
    }
}
