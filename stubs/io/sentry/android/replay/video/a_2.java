// Stands in for the crash reporter's replay video config (a shortened library name).
package io.sentry.android.replay.video;

public final class a_2 {
    /** Width. */
    public final int b;
    /** Height. */
    public final int c;
    /** Frame rate. */
    public final float d;
    /** Bit rate. */
    public final int e;
    /** Mime type. */
    public final String f;

    public a_2(int width, int height, float frameRate, int bitRate, String mimeType) {
        b = width;
        c = height;
        d = frameRate;
        e = bitRate;
        f = mimeType;
    }
}
