// Stands in for the analytics tracker's default log level.
package unnamed

object LogDefaults {
    @JvmField
    var level = 1
}
