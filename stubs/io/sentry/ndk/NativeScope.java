package io.sentry.ndk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the crash reporter's native scope. The native library keeps what is added for a
 * native crash report; here it is kept in these lists and fields.
 */
public final class NativeScope {
    public static final List<String> attachments = new ArrayList<>();
    public static final List<List<String>> breadcrumbs = new ArrayList<>();
    public static String traceId;
    public static String spanId;

    private NativeScope() {
    }

    public static synchronized void nativeAddAttachment(String path) {
        attachments.add(path);
    }

    public static synchronized void nativeAddBreadcrumb(String level, String message, String category, String type, String timestamp, String data) {
        breadcrumbs.add(Arrays.asList(level, message, category, type, timestamp, data));
    }

    public static synchronized void nativeSetTrace(String traceId, String spanId) {
        NativeScope.traceId = traceId;
        NativeScope.spanId = spanId;
    }
}
