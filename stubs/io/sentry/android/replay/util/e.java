// Stands in for the crash reporter's replay drawing target (a shortened library name): a bitmap made on first use.
package io.sentry.android.replay.util;

import android.graphics.Bitmap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class e {
    public final Lazy<Bitmap> a;

    public e(int width, int height) {
        a = LazyKt.lazy(() -> Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }
}
