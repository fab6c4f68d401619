// Stands in for the analytics tracker's state that its configuration is copied into.
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit

class AnalyticsTracker(val context: Context, val namespace: String) {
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
}
