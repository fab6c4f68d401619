package io.sentry.android.core.anr;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the crash reporter's ANR profile manager (a shortened library name): the open file
 * that profiles are written to, closed by close().
 */
public final class d implements Closeable {
    private final FileOutputStream stream;

    public d(File file) throws IOException {
        this.stream = new FileOutputStream(file, true);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
