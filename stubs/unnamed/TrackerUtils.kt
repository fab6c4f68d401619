// Stands in for the analytics tracker's map and URL helpers.
package unnamed

object TrackerUtils {
    /** Null values and empty text are left out. */
    @JvmStatic
    fun addToMap(map: HashMap<String, Any?>, key: String, value: Any?) {
        if (value != null && value != "") {
            map[key] = value
        }
    }

    /** Cuts a URL's scheme to 16 characters, the longest the collector takes. */
    @JvmStatic
    fun truncateUrl(url: String): String {
        val parts = url.split("://", limit = 2)
        return if (parts.size == 2 && parts[0].length > 16) parts[0].substring(0, 16) + "://" + parts[1] else url
    }
}
