/*
 * Three static helpers over org.json, each of which tolerates null input.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lenient JSON helpers for push payloads: missing or malformed input gives null or does nothing.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static JSONObject parse(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            // Malformed text is swallowed and shows up only as a null result.
            return null;
        }
    }

    /**
     * Copies every field of source into target, each value as a string.
     */
    public static void putAll(JSONObject source, Map target) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // A JSON null becomes JSONObject.NULL, whose text is "null", and nested objects or
            // arrays become their JSON text.
            target.put(key, source.opt(key).toString());
        }
    }

    public static String optString(String key, JSONObject object) {
        // Checking has first makes a missing key give null instead of optString's empty-string
        // default.
        if (object == null || !object.has(key)) {
            return null;
        }
        return object.optString(key);
    }
}
