// Stands in for the analytics tracker's network and emitter configuration.
package unnamed

class ConfigSource(private val network: Network, private val emitter: Emitter) {
    fun networkConfig() = network

    fun emitterConfig() = emitter

    /** Each default is what a tracker starts with; 2 is POST and HTTPS. */
    interface Network {
        fun httpMethod() = 2
        fun protocol() = 2
        fun connection(): Any? = null
        fun postPath() = ""
        fun client(): Any? = null
        fun cookieJar(): Any? = null
        fun timeout(): Int? = null
        fun headers(): Map<String, String>? = null
    }

    interface Emitter {
        fun bufferOption() = 1
        fun emitRange() = 150
        fun getLimit() = 40000L
        fun postLimit() = 40000L
        fun poolSize() = 15
        fun requestCallback(): Any? = null
        fun retryCodes(): Map<Int, Boolean>? = null
        fun anonymise() = false
        fun retryFailed() = true
        fun maxQueueSize() = 0
        fun maxAge() = 0L
    }
}
