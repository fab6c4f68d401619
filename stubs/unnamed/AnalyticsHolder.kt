// Stands in for the analytics tracker's holder of its diagnostic reporter.
package unnamed

class AnalyticsHolder(val reporter: Reporter) {
    fun interface Reporter {
        fun report(message: String, data: Any?)
    }
}
