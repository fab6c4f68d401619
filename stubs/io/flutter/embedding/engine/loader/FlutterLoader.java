package io.flutter.embedding.engine.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Flutter's FlutterLoader. There is no engine library or Dart bundle to unpack here,
 * so initialization is done once it has been started on the main thread; completion is posted to
 * the caller's handler as the real loader does.
 */
public class FlutterLoader {
    private volatile boolean started;

    public void startInitialization(Context applicationContext) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("startInitialization must be called on the main thread");
        }
        started = true;
    }

    public void ensureInitializationCompleteAsync(Context applicationContext, String[] args,
                                                  Handler callbackHandler, Runnable callback) {
        if (!started) {
            throw new IllegalStateException("ensureInitializationComplete must be called after startInitialization");
        }
        callbackHandler.post(callback);
    }
}
