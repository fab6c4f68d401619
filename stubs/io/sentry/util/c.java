// Stands in for the crash reporter's shortened name of its file helpers: f() deletes a file or folder with its content.
package io.sentry.util;

import java.io.File;

public final class c {
    public static boolean f(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                f(child);
            }
        }
        return file.delete();
    }
}
