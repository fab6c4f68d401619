package io.sentry;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the crash reporter's serializer: d (the library's shortened name) writes a map as
 * JSON text.
 */
public class ISerializer {
    public String d(Map<String, ?> data) {
        return new JSONObject(data).toString();
    }
}
