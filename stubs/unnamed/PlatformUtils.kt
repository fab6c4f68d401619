// Stands in for the analytics tracker's device-platform helper: the platform's value for the "p" field.
package unnamed

object PlatformUtils {
    /** The platform's own value, or "mob" (mobile, the tracker's default) when none is set. */
    @JvmStatic
    fun platformValue(platform: Any?): String = platform?.toString() ?: "mob"
}
