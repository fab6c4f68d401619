/*
 * Loads the game's native libraries at startup, notifies native and GameApp code once they are in
 * place, and exposes the instance and a foreground flag. The static block runs when the class
 * loads, before onCreate. onCreate records startup timing and loads one of two alternative base
 * libraries, then libg, side-loaded when possible. Finally it registers a BackgroundObserver for
 * activity lifecycle callbacks.
 */
package com.sellerex.titan;

import android.content.Context;
import android.os.SystemClock;

import io.sentry.android.core.i1;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.android.core.u;
import io.sentry.android.core.performance.g;
import io.sentry.android.core.performance.h;

import tiae.NativeLoader;
import tiae.BaseApplication;
import tiae.CacheRegistry;

import unnamed.Logger;

public class TitanApplication extends BaseApplication {
    public static TitanApplication s_instance;
    public static boolean nativeLibrariesLoaded;
    /**
     * volatile, so a write on one thread is seen at once by readers on other threads.
     */
    public static volatile boolean s_inForeground;
    public final BackgroundObserver backgroundObserver;

    /**
     * Returns null until onCreate has assigned s_instance.
     */
    public static Context getAppContext() {
        return s_instance;
    }

    public static boolean isInForeground() {
        return TitanApplication.s_inForeground;
    }

    public static native void nOnNativeLibrariesLoaded();

    public static void nOnApplicationCreate() {
        GameApp.nOnApplicationCreate();
    }

    static {
        NativeLoader.load();
        CacheRegistry.reset();
    }

    public TitanApplication() {
        backgroundObserver = new BackgroundObserver(new ForegroundListener());
    }

    @Override
    public void onCreate() {
        // Uptime is read before super.onCreate so the startup timing below starts from the
        // earliest point.
        long appStartMillis = SystemClock.uptimeMillis();

        g hotStart = g.c();
        h appStartInterval = hotStart.f_2;
        if (appStartInterval.c == 0) {
            appStartInterval.f(appStartMillis);
            hotStart.g(this);
        }

        super.onCreate();

        s_instance = this;

        Logger logger = new Logger(10);
        i1.b(this, new u(3), logger);

        final String TAG = CacheRegistry.getPage(184);

        boolean libGLoaded;
        // The second library name is tried only when the first fails. If both fail, both errors
        // are logged and libg is never attempted.
        try {
            System.loadLibrary(CacheRegistry.getPage(185));
            libGLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            try {
                System.loadLibrary(CacheRegistry.getPage(186));
                libGLoaded = true;
            }
            catch (UnsatisfiedLinkError e1) {
                SentryLogcatAdapter.e(TAG, CacheRegistry.getPage(187), e);
                SentryLogcatAdapter.e(TAG, CacheRegistry.getPage(188), e1);
                libGLoaded = false;
            }
        }

        // Then load libg, side-loaded if possible, else the bundled one.
        if (libGLoaded) {
            // A side-loaded libg is preferred. The bundled copy is loaded, and
            // NativeLoader.markLoaded called, only when that returns false.
            libGLoaded = LibsSideload.loadLibG(this);
            if (!libGLoaded) {
                try {
                    System.loadLibrary(CacheRegistry.getPage(189));
                    NativeLoader.markLoaded();
                    libGLoaded = true;
                } catch (UnsatisfiedLinkError e) {
                    SentryLogcatAdapter.e(TAG, CacheRegistry.getPage(190), e);
                }
            }
        }

        // All needed native libraries are now loaded.
        if (libGLoaded) {
            // nOnNativeLibrariesLoaded is native, so it is called only after loading succeeds;
            // without its library it would throw UnsatisfiedLinkError.
            nativeLibrariesLoaded = true;
            nOnNativeLibrariesLoaded();
            nOnApplicationCreate();
        }

        // The observer is registered whether or not the native libraries loaded.
        registerActivityLifecycleCallbacks(backgroundObserver);

        long appStartEndMillis = SystemClock.uptimeMillis();
        h firstActivityInterval = g.c().f_2;
        if (firstActivityInterval.c()) {
            firstActivityInterval.a = this.getClass().getName().concat(CacheRegistry.getPage(191));
            firstActivityInterval.d = appStartEndMillis;
        }
    }

}
