package io.sentry.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Stand-in for the crash reporter's file-I/O instrumentation (a shortened library name). The
 * library wraps a file stream to trace its reads and writes; here the stream is used as it is.
 */
public final class a_2 {
    private a_2() {
    }

    public static FileInputStream b(File file, FileInputStream stream) {
        return stream;
    }

    public static FileOutputStream e(FileOutputStream stream, File file) {
        return stream;
    }

    public static FileOutputStream d(File file, FileOutputStream stream, boolean append) {
        return stream;
    }
}
