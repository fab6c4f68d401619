/*
 * Static text helpers; isValidJson parses with org.json and answers from whether the parse throws.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StringUtils {
    private StringUtils() {
    }

    /** Null, empty and blank text all count as empty. */
    public static boolean isEmpty(String text) {
        // trim removes leading and trailing whitespace, so " \t " counts as empty.
        return text == null || text.trim().isEmpty();
    }

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(Object... parts) {
        return MessageBuilder.concat(parts);
    }

    /** A JSON object or array, as text. */
    public static boolean isValidJson(String text) {
        // An object is tried first, then an array: "[1,2]" fails as an object and succeeds as an
        // array, while a bare value such as "42" fails both and gives false.
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException notObject) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException notArray) {
                return false;
            }
        }
    }
}
