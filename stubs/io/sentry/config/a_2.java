package io.sentry.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Stand-in for the crash reporter's file-input instrumentation (a shortened library name): the
 * stream is read as it is.
 */
public final class a_2 {
    private a_2() {
    }

    public static InputStream b(File file, FileInputStream stream) {
        return stream;
    }
}
