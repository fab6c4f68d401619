// Stands in for the analytics tracker's event payload: text fields, and JSON fields sent base64-encoded or not.
package unnamed

import android.util.Base64
import org.json.JSONObject

class PayloadBuilder {
    val map = HashMap<String, Any?>()

    /** Null and empty values are left out. */
    fun add(key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            map[key] = value
        }
    }

    /** Null values are left out. */
    fun addAll(values: Map<String, Any?>) {
        for ((key, value) in values) {
            if (value != null) {
                map[key] = value
            }
        }
    }

    /** The JSON text goes under notEncodedKey, or base64-encoded under encodedKey. */
    fun addJson(json: Map<String, Any?>, base64: Boolean, encodedKey: String, notEncodedKey: String) {
        val text = JSONObject(json).toString()
        if (base64) {
            map[encodedKey] = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
        } else {
            map[notEncodedKey] = text
        }
    }

    override fun toString() = JSONObject(map as Map<*, *>).toString()
}
