// Stands in for the analytics tracker's configuration bundle: tracker, session and GDPR settings, and plugins.
package unnamed

class TrackerProvider(private val tracker: Tracker, private val session: Session) {
    var gdprConfiguration: Gdpr? = null
    val plugins: MutableList<Any> = ArrayList()

    fun trackerConfiguration() = tracker

    fun sessionConfiguration() = session

    /** Tracker settings; each default is what a tracker starts with. */
    interface Tracker {
        fun trackerVersionSuffix(): String? = null
        fun base64Encoding() = true
        fun devicePlatform(): Any? = "mob"
        fun logLevel() = 1
        fun loggerDelegate(): Any? = null
        fun sessionContext() = true
        fun applicationContext() = true
        fun platformContextEnabled() = true
        fun geoLocationContext() = false
        fun deepLinkContext() = true
        fun screenContext() = true
        fun screenViewAutotracking() = true
        fun screenEngagementAutotracking() = true
        fun lifecycleAutotracking() = true
        fun installAutotracking() = true
        fun exceptionAutotracking() = true
        fun diagnosticAutotracking() = false
        fun userAnonymisation() = false
    }

    interface Session {
        /**
         * A bare number here, where Snowplow gives each timeout as a 30-minute TimeMeasure.
         */
        fun foregroundTimeout() = 1800L
        fun backgroundTimeout() = 1800L
    }

    class Gdpr(val source: Source?)

    interface Source {
        /**
         * An int here, where Snowplow's GDPR basis is its Basis enum.
         */
        fun basis(): Int
        fun documentId(): String?
        fun documentVersion(): String?
        fun documentDescription(): String?
    }
}
