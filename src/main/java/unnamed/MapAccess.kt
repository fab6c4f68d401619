package unnamed

/**
 * Reads map-backed properties by name.
 */
object MapAccess {
    /** The value under key, or null when the key is absent. */
    fun valueFor(map: Map<String, Any?>, key: String): Any? = map[key]
}
