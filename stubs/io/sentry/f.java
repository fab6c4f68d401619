package io.sentry;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the crash reporter's breadcrumb (a shortened library name): w level, d message,
 * i category, e type, c() its time and b() its data.
 */
public final class f {
    public SentryLevel w;
    public String d;
    public String i;
    public String e;
    private final Date timestamp = new Date();
    private final Map<String, Object> data = new HashMap<>();

    public Date c() {
        return timestamp;
    }

    public Map<String, Object> b() {
        return data;
    }
}
