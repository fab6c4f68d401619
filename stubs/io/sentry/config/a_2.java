package io.sentry.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stand-in for the crash reporter's file-I/O instrumentation (a shortened library name). The
 * library wraps a file stream to trace its reads and writes; here the stream is used as it is. The
 * library's date helper shares the name: q gives a time as ISO 8601 text in UTC.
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

    public static String q(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
