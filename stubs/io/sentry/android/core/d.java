// Stands in for the crash reporter's replay video encoder (a shortened library name): options, config, codec.
package io.sentry.android.core;

import android.media.MediaCodec;

import io.sentry.android.replay.video.a_2;
import io.sentry.m6;

public final class d {
    public final m6 a;
    public final a_2 b;
    public final MediaCodec c_2;

    public d(m6 options, a_2 config, MediaCodec codec) {
        a = options;
        b = config;
        c_2 = codec;
    }
}
