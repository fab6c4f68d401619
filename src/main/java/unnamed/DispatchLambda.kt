/*
 * Implements one Function1 whose invoke switches on payload to run one of many unrelated
 * callbacks: JSON tree encoding, serial-descriptor building, error logging, a daily session check,
 * tracker network and emitter configuration, consent UI updates and others. Each instance is tied
 * to one branch by the payload given at construction, and target carries the object that branch
 * acts on. Most branches return Unit, and a few return a computed value. Branch 18 uses the
 * private buildRequestConfig helper to rebuild the connection as settings change.
 */
package unnamed

import android.view.View

import com.usercentrics.sdk.mediation.data.MediationResultPayload
import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooter

import io.sentry.android.replay.ReplayIntegration

import java.util.Date

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Job

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

/**
 * Single-argument callback whose behaviour is picked by [payload]; [target] is the object
 * the picked branch works on.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val payload: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class)
    override fun invoke(event: Any?): Any? {
        // Each branch casts event and target to the types it expects, so an instance invoked with
        // the wrong kind of argument fails with ClassCastException. Branches 7, 12, 14 and 17 and
        // the fallback return a value, and every other branch returns Unit.
        when (payload) {
            0 -> {
                val element = event as JsonElement
                val encoder = target as JsonNodeEncoder
                // Stores the element under the tag currently at the end of the encoder's tagStack.
                encoder.putElement(encoder.tagStack.last() as String, element)
                return Unit
            }
            1 -> {
                val error = event as Throwable
                (target as RequestExecutor).logger.error("Request failed", error)
                return Unit
            }
            2 -> {
                val error = event as Throwable
                (target as (Throwable) -> Any?).invoke(error)
                return Unit
            }
            3 -> {
                val sessionId = event as String
                val tracker = (target as StorageContainer).tracker
                val prefs = (tracker.storage as PreferencesStore).prefs
                // A missing key gives null, which skips the day check and records a new session.
                val stored = prefs.sharedPreferences.getString("session_timestamp", null)
                var timestamp: Long? = null
                if (stored != null) {
                    try {
                        timestamp = stored.toLong()
                    } catch (e: Throwable) {
                        // A stored value that is not a number counts as no timestamp.
                    }
                }
                if (timestamp != null) {
                    // Days are counted between calendar-day starts, not as elapsed time. A stored
                    // value at 23:59 and now at 00:01 the next day gives 1, so a new session is
                    // recorded. The count is rounded, so a 23- or 25-hour day across a
                    // daylight-saving switch still counts as one.
                    val day = TimeStamp(timestamp).startOfDay()
                    // Less than one whole day since the stored session: keep it.
                    if (Math.round((TimeStamp().startOfDay().millis() - day.millis()) / 86400000.0).toInt() < 1) {
                        return Unit
                    }
                }
                // Reached when no usable timestamp exists or at least one calendar day has passed,
                // and the session is stored with the current time in milliseconds.
                tracker.recordSession(sessionId, TimeStamp().millis())
                return Unit
            }
            4 -> {
                val text = event as String
                (target as AnalyticsHolder).reporter.report(text, null)
                return Unit
            }
            5 -> {
                val builder = event as ClassSerialDescriptorBuilder
                val descriptor: SerialDescriptor? = (target as TripleSerializer).firstSerializer.descriptor
                // Copies the annotations of the first serializer's descriptor, and a null
                // descriptor leaves an empty list.
                builder.annotations = descriptor?.annotations ?: emptyList()
                return Unit
            }
            6 -> {
                val error = event as Throwable?
                val coordinator = target as SessionCoordinator
                val resource = coordinator.resource
                // A failure state is offered only for a non-null error, and a null event only
                // leads to closing the resource.
                if (error != null) {
                    coordinator.events.offer(FailureState(error))
                }
                // The resource is closed only if isInitialized reports true, and otherwise its
                // value is not read here.
                if (resource.isInitialized()) {
                    (resource.value as AutoCloseable).close()
                }
                return Unit
            }
            7 -> {
                val entry = event as Map.Entry<*, *>
                val collection = target as Collection<Any?>
                val value = entry.value as View
                // target is not changed: plus returns a new list holding target's items followed
                // by the views collected under the entry's view.
                return collection + ViewTraversal.collectViews(value)
            }
            8 -> {
                (target as Job).cancel(null)
                return Unit
            }
            9 -> {
                (target as DispatchLambda).invoke(event as String)
                return Unit
            }
            10 -> {
                (target as (Throwable) -> Any?).invoke(event as Throwable)
                return Unit
            }
            11 -> {
                val builder = event as ClassSerialDescriptorBuilder
                builder.annotations = (target as SerialFieldHolder).annotations
                return Unit
            }
            12 -> {
                // Any Number is accepted and truncated by toInt, so 2.9 selects index 2.
                val index = (event as Number).toInt()
                val descriptor = target as SerialDescriptor
                // Formats one element: for example, index 2 named "id" with serial name
                // "kotlin.String" gives "id: kotlin.String".
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            13 -> {
                val builder = event as ClassSerialDescriptorBuilder
                String.serializer()
                // Element order fixes the indices, so "type" is 0 and "value" is 1.
                builder.element("type", String.serializer().descriptor)
                val holder = target as PolymorphicHolder
                // For a base class whose simple name is Shape, the value descriptor is named
                // kotlinx.serialization.Polymorphic<Shape>, and a class without a simple name
                // gives Polymorphic<null>.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${holder.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                builder.annotations = holder.annotations
                return Unit
            }
            14 -> {
                return (target as ResultHolder).value
            }
            15 -> {
                // The event is only type-checked as a String, and the call itself ignores it.
                event as String
                (target as () -> Any?).invoke()
                return Unit
            }
            16 -> {
                (target as Subscriber).release()
                return Unit
            }
            17 -> {
                val index = (event as Number).toInt()
                val descriptor = target as EnumDescriptor
                // Same formatting as branch 12, but the names and element descriptors come from
                // the enum descriptor's own arrays, indexed in step.
                return descriptor.names[index] + ": " + descriptor.elementDescriptors[index].serialName
            }
            18 -> {
                val settings = event as CacheSettings
                // Holds the connection reference object, and its get() later reads whatever
                // connection the steps below have set.
                val existingRequestConfig = settings.connectionRef
                val source = target as ConfigSource
                val httpMethod = source.networkConfig().httpMethod()
                val offline = settings.offline
                settings.httpMethod = httpMethod
                // Read once before any field changes, so every conditional rebuild below uses this
                // one value. The connection is rebuilt only when offline is true and
                // isOfflineUpdated is false.
                val isOfflineUpdated = settings.isOfflineUpdated
                if (!isOfflineUpdated && offline) {
                    // buildRequestConfig returns null until a timeout is set, so rebuilds before
                    // the timeout step store a null connection.
                    settings.setConnection(buildRequestConfig(settings))
                }
                settings.protocol = source.networkConfig().protocol()
                if (!isOfflineUpdated && offline) {
                    settings.setConnection(buildRequestConfig(settings))
                }
                // Set unconditionally, replacing any connection rebuilt above, and later rebuilds
                // can replace it again.
                settings.setConnection(source.networkConfig().connection())
                val postPath = source.networkConfig().postPath()
                settings.postPath = postPath
                if (!isOfflineUpdated && offline) {
                    settings.setConnection(buildRequestConfig(settings))
                }
                val okHttpClient = source.networkConfig().client()
                // The client, cookie jar and pool size are applied only when not offline.
                if (!offline) {
                    settings.client = okHttpClient
                }
                val cookieJar = source.networkConfig().cookieJar()
                if (!offline) {
                    settings.cookieJar = cookieJar
                }
                val timeout = source.networkConfig().timeout()
                settings.timeout = timeout
                if (!isOfflineUpdated && offline) {
                    settings.setConnection(buildRequestConfig(settings))
                }

                settings.bufferOption = source.emitterConfig().bufferOption()
                val emitRange = source.emitterConfig().emitRange()
                // The emit range is changed only while isRunning is false.
                if (!settings.isRunning.get()) settings.emitRange = emitRange
                settings.getLimit = source.emitterConfig().getLimit()
                settings.postLimit = source.emitterConfig().postLimit()
                val poolSize = source.emitterConfig().poolSize()
                if (!offline) {
                    settings.poolSize = poolSize
                }
                source.emitterConfig().requestCallback()
                // A null map of retry codes is replaced by an empty HashMap.
                settings.retryCodes.set(source.emitterConfig().retryCodes() ?: HashMap())
                val level = source.emitterConfig().anonymise()
                settings.anonymise = level
                // When rebuilding applies, the new level is also written into the connection
                // already held, if that connection is a RequestConfig.
                if (!isOfflineUpdated && offline && existingRequestConfig.get() is RequestConfig) {
                    (existingRequestConfig.get() as RequestConfig).anonymise = level
                }
                val headers = source.networkConfig().headers()
                settings.requestHeaders = headers
                if (!isOfflineUpdated && offline) {
                    settings.setConnection(buildRequestConfig(settings))
                }
                settings.retryFailed.set(source.emitterConfig().retryFailed())
                settings.maxQueueSize = source.emitterConfig().maxQueueSize()
                settings.maxAge = source.emitterConfig().maxAge()
                return Unit
            }
            19 -> {
                (target as JsonHolder).element = event as JsonElement
                return Unit
            }
            20 -> {
                val builder = event as ClassSerialDescriptorBuilder
                val serializers = target as TripleSerializer
                // Elements are added in the order first, second, third, giving indices 0, 1 and 2.
                builder.element(
                    "first", serializers.firstSerializer.descriptor)
                builder.element(
                    "second",
                    (serializers.secondSerializer as KSerializer<*>).descriptor)
                builder.element(
                    "third",
                    (serializers.thirdSerializer as KSerializer<*>).descriptor)
                return Unit
            }
            21 -> {
                ItemListAdapter.updateItems(target as ItemListAdapter, event as List<*>)
                return Unit
            }
            22 -> {
                (target as DispatchLambda).invoke(event as List<*>)
                return Unit
            }
            23 -> {
                val enabled = event as Boolean
                (target as CcpaState).togglesOn = enabled
                val toggle = if (enabled) CcpaToggle.CCPA_TOGGLES_ON else CcpaToggle.CCPA_TOGGLES_OFF
                (TrackerRegistry.tracker ?: FallbackTracker(22)).track(toggle)
                return Unit
            }
            24 -> {
                val enabled = event as Boolean
                val viewModel = (target as UCSecondLayerFooter).viewModel
                viewModel.toggleState.isEnabled = enabled
                return Unit
            }
            25 -> {
                val mediationEvent = event as MediationEvent
                val state = target as ConsentViewState
                val consentData = mediationEvent.data
                state.settings = consentData.settings
                state.labels = consentData.labels
                // The view is rebound only when content is non-null, and settings and labels are
                // stored either way.
                state.content?.let { state.bind(it) }
                return Unit
            }
            26 -> {
                val result = event as MediationResultPayload
                (target as MediationHolder).threading.mainThread().post(PayloadTask(result, 27))
                return Unit
            }
            27 -> {
                val mediationEvent = event as MediationEvent
                (target as (Any?) -> Any?).invoke(mediationEvent)
                return Unit
            }
            28 -> {
                val date = event as Date
                val integration = target as ReplayIntegration
                val globalEventProcessor = integration.Y
                if (globalEventProcessor != null) {
                    globalEventProcessor.k(globalEventProcessor.e() + 1)
                }
                val globalEventProcessor2 = integration.Y
                if (globalEventProcessor2 != null) {
                    globalEventProcessor2.l(date)
                }
                return Unit
            }
            else -> {
                // Any payload not matched above, including negative values, ends here, and event
                // must be an ArrayList.
                val frames = event as ArrayList<Any?>
                val cache = target as io.sentry.android.replay.u
                val lock = cache.b
                lock.c()
                lock.use {
                    (cache.d as MutableCollection<Any?>).addAll(frames)
                    return cache.d
                }
            }
        }
    }

    /** Builds a request config from the current settings; null while no timeout is set. */
    private fun buildRequestConfig(settings: CacheSettings): RequestConfig? {
        // No timeout means no config yet, and the caller in branch 18 then stores null as the
        // connection.
        val timeout = settings.timeout ?: return null
        val builder = RequestConfigBuilder(settings.context, settings.uri)
        val method = settings.httpMethod
        // An httpMethod of 0 counts as unset and throws NullPointerException.
        if (method == 0) {
            throw NullPointerException()
        }
        builder.method = method
        builder.tlsVersions = settings.tlsVersions
        builder.timeout = timeout
        builder.postPath = settings.postPath
        builder.client = settings.client
        builder.cookieJar = settings.cookieJar
        builder.anonymise = settings.anonymise
        builder.headers = settings.requestHeaders
        return RequestConfig(builder)
    }
}
