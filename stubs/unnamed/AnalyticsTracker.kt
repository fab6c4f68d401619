// Stands in for the analytics tracker: the state its configuration is copied into, its plugins, the
// device context it adds to events and the emitter that takes them.
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import java.util.concurrent.TimeUnit

class AnalyticsTracker(val context: Context, val namespace: String, val emitter: CacheSettings) {
    var appId: String = context.packageName
    var subject: TrackerSubject? = null
    var builderFinished = false
    var trackerVersionSuffix: String? = null
    var base64Encoded = true
    var devicePlatform: Any? = null
    var logLevel = 1
    var sessionContext = false
    var session: TrackerSession? = null
    var sessionCallbacks = arrayOfNulls<Runnable>(4)
    var foregroundTimeout = 1800L
    var backgroundTimeout = 1800L
    var timeUnit = TimeUnit.SECONDS
    var applicationContext = false
    var platformContextEnabled = false
    var geoLocationContext = false
    var screenViewAutotracking = false
    var lifecycleAutotracking = false
    var installAutotracking = false
    var exceptionAutotracking = false
    var diagnosticAutotracking = false
    var userAnonymisation = false
    var gdprContext: GdprEntity? = null
    val stateManager = StateManager()
    val platformContext = PlatformContext(context)
    val plugins = Plugins()

    /** The tracker's platform name followed by the configured suffix. */
    val trackerVersion: String
        get() = "andr" + (trackerVersionSuffix ?: "")
    val applicationContextEnabled: Boolean
        get() = applicationContext
    val geoLocationContextEnabled: Boolean
        get() = geoLocationContext

    fun addStateMachine(machine: ContextStateMachine) {
        stateManager.machines[machine.name] = machine
    }

    fun stopSessionChecker() {
        session?.checking?.set(false)
    }

    class StateManager {
        val machines = LinkedHashMap<String, ContextStateMachine>()

        fun removeStateMachine(name: String) = machines.remove(name) != null
    }

    /** The device facts sent with each event; device and network details are re-read after their intervals. */
    class PlatformContext(private val context: Context) {
        var initialized = false
        val contextData = HashMap<String, Any?>()
        var lastDeviceUpdate = 0L
        var deviceUpdateInterval = 1000L
        var lastNetworkUpdate = 0L
        var networkUpdateInterval = 10000L

        fun initialize() {
            contextData["osType"] = "android"
            contextData["osVersion"] = Build.VERSION.RELEASE
            contextData["deviceManufacturer"] = Build.MANUFACTURER
            contextData["deviceModel"] = Build.MODEL
            initialized = true
        }

        fun updateDeviceInfo() {
            contextData["availableStorage"] = StatFs(Environment.getDataDirectory().path).availableBytes
            lastDeviceUpdate = System.currentTimeMillis()
        }

        fun updateNetworkInfo() {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            contextData["networkType"] = manager?.activeNetworkInfo?.typeName?.lowercase() ?: "offline"
            lastNetworkUpdate = System.currentTimeMillis()
        }
    }

    /** Plugin listeners by the event schema (or name) they serve, "*" for all; only listeners with an identifier run. */
    class Plugins {
        val payloadPlugins = HashMap<String?, MutableList<Listener>>()
        val entityPlugins = HashMap<String?, MutableList<Listener>>()
        val filterPlugins = HashMap<String?, MutableList<Listener>>()
        val afterTrackPlugins = HashMap<String?, MutableList<Listener>>()
        val identifiers = HashMap<Listener, String>()

        fun afterTrack(event: EventData) {
            val listeners = synchronized(this) {
                (afterTrackPlugins[event.schema ?: event.name].orEmpty() + afterTrackPlugins["*"].orEmpty())
                    .filter { identifiers[it] != null }
            }
            listeners.forEach { it.afterTrack(event) }
        }
    }
}
