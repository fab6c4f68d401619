// Stands in for the crash reporter's screenshot recorder (a shortened library name): its scale config.
package io.sentry.android.replay.screenshot;

public final class c {
    public final Config d;

    public c(float scaleX, float scaleY) {
        d = new Config(scaleX, scaleY);
    }

    public static final class Config {
        /** Horizontal scale. */
        public final float c;
        /** Vertical scale. */
        public final float d;

        Config(float scaleX, float scaleY) {
            c = scaleX;
            d = scaleY;
        }
    }
}
