/*
 * Runs one of many unrelated deferred jobs from a single Runnable, so each job can be posted to a
 * handler or executor as a plain object. The integer taskId picks a branch of run(), and that
 * branch casts target and payload to the types it needs, so a runner built with the wrong pair
 * fails with ClassCastException only when it runs. Branches 5 to 7 and 11 to 14 drive the web
 * views: they open external tabs, hide content and install a JavaScript bridge. Branch 15 builds
 * and stores an analytics event payload. Most of the later branches forward Sentry objects to
 * integration or native calls.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Choreographer
import android.view.GestureDetector
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import com.sellerex.id.scid_plugin.MobileScannerHandler
import com.sellerex.id.scid_plugin.mobile_scanner.objects.MobileScannerStartParameters
import com.sellerex.titan.ExternalTabResultListener
import com.sellerex.titan.GameApp
import com.sellerex.titan.ScExternalWebView
import com.sellerex.titan.TitanWebView
import com.sellerex.titan.usercentrics.UsercentricsInitializer
import com.usercentrics.sdk.UsercentricsOptions
import io.flutter.plugin.common.MethodChannel
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.FeedbackShakeIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.anr.AnrProfilingIntegration
import io.sentry.ndk.NativeScope
import java.io.IOException
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/** Runs one of several deferred tasks, selected by [taskId], on [target] with [payload]. */
class MultiTaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Secondary constructor that ignores its integration argument and builds a task 19 runner, so
     * that running it hands first and second, in that order, to ActivityLifecycleIntegration.f.
     */
    constructor(
        integration: ActivityLifecycleIntegration,
        first: io.sentry.k1,
        second: io.sentry.k1,
    ) : this(19, first, second)

    /**
     * Picks the branch by taskId. Any id not matched by 0 through 28, including negative ones,
     * falls through to the final else branch, which casts target and payload to the trace-setting
     * types.
     */
    override fun run() {
        when (this.taskId) {
            // Gives the reader to the listener when the runner executes, not when it is built, so
            // the callback runs on whatever thread the runner was posted to.
            0 -> {
                val reader = target as ImageReaderProxy
                (payload as OnImageAvailableListener).onImageAvailable(reader)
            }
            1 -> {
                // Sends the start parameters to the Flutter method-channel result through the
                // scanner handler's static helper.
                MobileScannerHandler.sendStartResult(target as MethodChannel.Result, payload as MobileScannerStartParameters)
            }
            // Answers a Flutter method call with the texture description in one success reply, so
            // the Dart side gets the id, rotation and size together.
            2 -> {
                val result = target as MethodChannel.Result
                val info = payload as TextureInfo
                val textureId = info.textureId
                val texturePair = Pair("textureId", textureId)
                val rotation = info.rotation
                val rotationPair = Pair("rotation", rotation)
                val width = info.width
                val height = info.height
                val sizeMap = mapOf(Pair("width", width), Pair("height", height))
                // The reply nests the size. For example, textureId 7, rotation 90 and a 1280 by
                // 720 texture give {"textureId": 7, "rotation": 90, "size": {"width": 1280,
                // "height": 720}}.
                result.success(mapOf(texturePair, rotationPair, Pair("size", sizeMap)))
            }
            // Hands the progress event to the sink at the time the runner executes.
            3 -> {
                (target as EventSink).dispatch(payload as ProgressEvent)
            }
            // Applies the typeface on the thread that runs this task, so a font loaded elsewhere
            // can be handed to the view owner afterwards.
            4 -> {
                (target as FontHolder).applyTypeface(payload as Typeface)
            }
            // Opens payload as a URL outside the app. It prefers the Custom Tabs intent held in
            // pageCallback and falls back to a plain VIEW intent. Every exit path except a
            // successful Custom Tab launch cancels the pending timeout and leaves the web view
            // marked not visible.
            5 -> {
                val webView = target as ScExternalWebView
                val url = payload as String
                // The outer catch also covers failures of the fallback startActivity calls and of
                // Uri.parse, so no exception leaves this branch.
                try {
                    val uri = Uri.parse(url)
                    val helper = webView.connectionHelper
                    // Stores the new URL on the helper and clears its loaded flag before anything
                    // launches, so a load event from the previous page is not taken as this one.
                    if (helper != null) {
                        helper.url = url
                        helper.loaded = false
                    }
                    // Any earlier timeout is cancelled first, so at most one timeout task is
                    // pending per web view.
                    webView.cancelTimeout()
                    val timeout = webView.timeoutMillis
                    // A timeout of zero or less schedules nothing. A timeout of 15000, for
                    // example, posts the task to run 15 s from now, and the task is kept in
                    // timeoutTask so that cancelTimeout can remove it.
                    if (timeout > 0L) {
                        val task = PushTokenTask(webView, url, 19, false)
                        webView.timeoutTask = task
                        webView.handler.postDelayed(task, timeout)
                    }
                    val tabsIntent = webView.pageCallback
                    if (tabsIntent != null) {
                        try {
                            tabsIntent.intent.setData(uri)
                            // The tab starts for a result with a fixed request code, and an
                            // ExternalTabResultListener is registered on the app after each
                            // launch.
                            GameApp.getInstance().startActivityForResult(webView.pageCallback.intent, 41036)
                            GameApp.getInstance().addActivityResultListener(ExternalTabResultListener(webView))
                            // Only this path sets visible to true.
                            webView.visible = true
                        } catch (e: ActivityNotFoundException) {
                            // No activity can handle the Custom Tabs intent, so the timeout is
                            // dropped before falling back to the browser.
                            webView.cancelTimeout()
                            io.sentry.android.core.SentryLogcatAdapter.w(
                                "ScExternalWebView",
                                "Custom Tabs not available, falling back to browser"
                            )
                            // Opens the same URI in whatever app handles a generic VIEW intent.
                            val intent = Intent("android.intent.action.VIEW", uri)
                            GameApp.getInstance().startActivity(intent)
                            webView.visible = false
                        }
                    } else {
                        // Until task 6 has built pageCallback, URLs open through a plain VIEW
                        // intent.
                        webView.cancelTimeout()
                        val intent = Intent("android.intent.action.VIEW", uri)
                        GameApp.getInstance().startActivity(intent)
                        webView.visible = false
                    }
                } catch (e: Exception) {
                    // Logs the URL with the exception through the Sentry logcat adapter.
                    webView.cancelTimeout()
                    io.sentry.android.core.SentryLogcatAdapter.e("ScExternalWebView", "Failed to open URL: $url", e)
                    webView.visible = false
                }
            }
            // Prepares Custom Tabs support for task 5: it creates the helper and service
            // connection, binds to the Custom Tabs service, then builds the intent.
            6 -> {
                val webView = target as ScExternalWebView
                val app: Context = payload as GameApp
                // The helper and the connection are created before binding. pageCallback is assigned
                // last, so task 5 uses the browser fallback until this task finishes.
                webView.connectionHelper = ConnectionHelper(webView)
                // The connection is stored on the web view before binding, so callbacks delivered
                // during the bind find it in place.
                webView.serviceConnection = WebViewServiceConnection(webView)
                val applicationContext = app.applicationContext
                val connection = webView.serviceConnection
                // Binding uses the application context rather than the activity, so the bind is
                // not tied to one activity's lifetime.
                connection.setApplicationContext(applicationContext.applicationContext)
                // Targets the Custom Tabs service action and restricts the intent to the Chrome
                // package.
                val intent = Intent("android.support.customtabs.action.CustomTabsService")
                if (!TextUtils.isEmpty("com.android.chrome")) {
                    intent.setPackage("com.android.chrome")
                }
                // BIND_AUTO_CREATE starts the service if needed, and BIND_WAIVE_PRIORITY keeps the
                // binding from raising the service's process priority. A failed bind is only
                // logged, and the builder below still runs, so tabs can open without callbacks.
                if (!applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)) {
                    io.sentry.android.core.SentryLogcatAdapter.w(
                        "ScExternalWebView",
                        "Could not bind to Custom Tabs service, callbacks may not work"
                    )
                }
                val builder = TabsIntentBuilder()
                // Sets the title visibility extra to 1 on the builder's intent before build() is
                // called.
                builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                // Assigning pageCallback last means task 5 sees either no intent or a fully built
                // one.
                webView.pageCallback = builder.build()
            }
            // Reports a page failure for the web view held by the task, passing the URL, which may
            // be null.
            7 -> {
                val task = target as PushTokenTask
                val url = payload as String?
                (task.target as ScExternalWebView).onPageFailed(url)
            }
            // Passes the callback value to the consumer on the executing thread.
            8 -> {
                val consumer = target as ConsumerHolder
                val value = payload as CallbackValue
                consumer.accept(value)
            }
            // Walks the listener list in order and casts each element to Listener, so any other
            // element type throws ClassCastException here.
            9 -> {
                val listeners = target as LinkedList<*>
                val event = payload as EventData
                val iterator = listeners.iterator()
                while (iterator.hasNext()) {
                    when ((iterator.next() as Listener).kind) {
                        else -> {}
                    }
                }
            }
            // Reads the AtomicReference only when the runner executes, so the consumer in the
            // reference at that moment gets the wrapped event, not the one present when the runner
            // was built.
            10 -> {
                val wrapper = target as EventWrapper
                ((payload as AtomicReference<*>).get() as ConsumerHolder).accept(TagEvent(wrapper))
            }
            // Installs gesture handling on the content view. Touches go to a GestureDetector whose
            // listener belongs to the payload web view. Nothing happens while contentView is null.
            11 -> {
                val titanWebView = target as TitanWebView
                val listenerOwner = payload as TitanWebView
                val view = titanWebView.contentView
                if (view != null) {
                    val instance = GameApp.getInstance()
                    val gestureListener = GestureListenerImpl(listenerOwner)
                    val detector = GestureDetector(instance, gestureListener)
                    view.setOnTouchListener(TouchListenerImpl(detector, 1))
                }
            }
            // Hides the web content and restores the activity's input state. The steps run only
            // when contentView is non-null, including the soft input mode restore.
            12 -> {
                val titanWebView = target as TitanWebView
                val activity: Activity = payload as GameApp
                val view = titanWebView.contentView
                if (view != null) {
                    // The content view is made fully transparent and invisible, but keeps its
                    // layout space. The inner WebView is set to GONE, which removes it from
                    // layout.
                    view.alpha = 0.0f
                    view.visibility = View.INVISIBLE
                    titanWebView.webView.visibility = View.GONE
                    val focusedView = titanWebView.contentView
                    if (focusedView != null) {
                        val instance = GameApp.getInstance()
                        // The keyboard is hidden with the content view's window token before focus
                        // is cleared, because the token comes from the view that owns the input.
                        val inputManager = instance.getSystemService("input_method") as InputMethodManager?
                        if (inputManager != null) {
                            inputManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                        }
                        focusedView.clearFocus()
                        // System UI visibility is applied at once and again after 2000 ms, so a
                        // change the system makes after the keyboard closes is overridden.
                        instance.setSystemUiVisibility()
                        instance.setSystemUiVisibilityDelayed(2000L)
                    }
                    // Puts back the soft input mode saved on the web view, so the activity's
                    // window behaves as it did before the content was shown.
                    val softInputMode = titanWebView.savedSoftInputMode
                    activity.window.setSoftInputMode(softInputMode)
                }
            }
            // Asks the page whether window.bridge exists with a postMessage function. The boolean
            // result is evaluated asynchronously and handed to BridgeCallback together with the
            // client and view.
            13 -> {
                val client = target as TitanWebView.TitanWebViewClient
                val webView = payload as WebView
                webView.evaluateJavascript(
                    "typeof window.bridge !== 'undefined' && typeof window.bridge.postMessage === 'function'",
                    BridgeCallback(client, webView)
                )
            }
            // Defines window.bridge on the page by splicing the handlers text in front of the
            // built-in postMessage member.
            14 -> {
                val webView = target as WebView
                // Because handlers is concatenated straight into the object literal, it must be
                // zero or more JavaScript members, each ending in a comma, for example "log:
                // function(m){console.log(m)},".
                val handlers = payload as String?
                webView.evaluateJavascript(
                    "window.__bridgePostIndex = window.__bridgePostIndex || 1;window.bridge = {" +
                        handlers +
                        "postMessage: function(name, body) {return new Promise((resolve, reject) => {const callbackId = Math.random().toString() + '_' + (++window.__bridgePostIndex).toString();window.__bridgeCallbacks = window.__bridgeCallbacks || {};window.__bridgeCallbacks[callbackId] = resolve;window.messageHandler.postMessage(name, body, callbackId);});}};if (window.__bridgeResolve) {window.__bridgeResolve(window.bridge);delete window.__bridgeResolve;}console.log(\"TitanWebView window.bridge ready!\");",
                    null
                )
            }
            // Builds one tracker payload for each (key, event) pair in the batch. It adds base
            // fields, subject and plugin values, then the application, mobile, geolocation, GDPR
            // and plugin entities, then the event body. Filter plugins may then drop the payload,
            // and a kept payload is queued on the emitter.
            15 -> {
                val batch = target as JsonHolder
                val config = payload as AnalyticsTracker
                // The cast assumes every entry is a Pair whose first is a ListenerKey and whose
                // second is an EventData. Any other shape throws while iterating.
                for (pair in batch.entries as Iterable<Pair<*, *>>) {
                    val key = pair.first as ListenerKey
                    val event = pair.second as EventData
                    val builder = PayloadBuilder()
                    val schema = event.schema
                    if (schema != null) {
                        schema == "iglu:com.snowplowanalytics.mobile/application_install/jsonschema/1-0-0"
                    }
                    // Event id, timestamp, app id, namespace and tracker version are always
                    // written before any optional data.
                    builder.add("eid", event.eventId.toString())
                    builder.add("dtm", event.timestamp.toString())
                    builder.add("aid", config.appId)
                    builder.add("tna", config.namespace)
                    builder.add("tv", config.trackerVersion)
                    val subject = config.subject
                    if (subject != null) {
                        val anonymise = config.userAnonymisation
                        var pairs = subject.standardPairs
                        // With anonymisation on, a copy of the subject pairs loses uid, duid,
                        // tnuid and ip, so the subject's own map is left unchanged. For example,
                        // {uid, ip, lang} is sent as {lang}.
                        if (anonymise) {
                            pairs = HashMap(pairs)
                            pairs.remove("uid")
                            pairs.remove("duid")
                            pairs.remove("tnuid")
                            pairs.remove("ip")
                        }
                        builder.addAll(HashMap(pairs))
                    }
                    // The device platform is converted to its payload value through PlatformUtils.
                    builder.add("p", PlatformUtils.platformValue(config.devicePlatform))
                    // Primitive events send their own name as "e". All others send "ue" and carry
                    // their data as JSON further down.
                    if (event.isPrimitive) {
                        builder.add("e", event.name)
                    } else {
                        builder.add("e", "ue")
                    }

                    // Payload additions from registered plugins
                    val registry = config.plugins
                    // Plugin lookup holds the registry lock, so the maps and identifiers are read
                    // as one consistent set. Listeners for this exact schema are queued before the
                    // "*" listeners.
                    synchronized(registry) {
                        val listeners = LinkedList<Listener>()
                        val forSchema = (registry.payloadPlugins as HashMap<*, *>)[event.schema] as List<Listener>?
                        if (forSchema != null) {
                            listeners.addAll(forSchema)
                        }
                        val forAll = (registry.payloadPlugins as HashMap<*, *>)["*"] as List<Listener>?
                        if (forAll != null) {
                            listeners.addAll(forAll)
                        }
                        // Listeners without a registered identifier are skipped. Each of the
                        // others receives the event and its own state slot, looked up by that
                        // identifier.
                        for (listener in listeners) {
                            val id = (registry.identifiers as HashMap<*, *>)[listener] as String?
                            if (id != null) {
                                val state = event.state
                                val values = listener.additionalPayload(event, state.getState(id))
                                if (values != null) {
                                    for (entry in values.entries) {
                                        val name = entry.key as String
                                        val value = entry.value
                                        // A value is written only when the key is absent or null.
                                        // So the event's own data wins, and a schema plugin wins
                                        // over a "*" plugin that supplies the same key.
                                        if (event.payload[name] == null) {
                                            event.payload[name] = value
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The application entity needs the package's own PackageInfo. A null
                    // versionName or a lookup failure leaves the entity out.
                    if (config.applicationContextEnabled) {
                        val context = config.context
                        var appContext: SnowplowContext?
                        try {
                            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                            val versionName = packageInfo.versionName
                            // longVersionCode is read only from API 28 (P), where it exists. Older
                            // devices fall back to the int versionCode, so a value of 42 is sent
                            // as "42" either way.
                            val build = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                packageInfo.longVersionCode.toString()
                            } else {
                                packageInfo.versionCode.toString()
                            }
                            if (versionName != null) {
                                val map = HashMap<String, Any?>()
                                TrackerUtils.addToMap(map, "version", versionName)
                                TrackerUtils.addToMap(map, "build", build)
                                appContext = SnowplowContext(
                                    "iglu:com.snowplowanalytics.mobile/application/jsonschema/1-0-0",
                                    map
                                )
                            } else {
                                appContext = null
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            // The error goes to the tracker logger under the "mn0" tag, and the
                            // event continues without the application entity.
                            TrackerLogger.error("mn0", "Failed to find application context: %s", e.message)
                            appContext = null
                        }
                        if (appContext != null) {
                            event.entities.add(appContext)
                        }
                    }

                    if (config.platformContextEnabled) {
                        val platform = config.platformContext
                        val anonymise = config.userAnonymisation
                        // Initialization and refreshes run under the platform context's lock, so
                        // concurrent events do not update device or network info twice.
                        synchronized(platform) {
                            if (!platform.initialized) {
                                platform.initialize()
                            }
                            val currentTimeMillis = System.currentTimeMillis()
                            // Each refresh runs only once its interval has passed. For example,
                            // with a 5000 ms interval and the last update 3000 ms ago, the device
                            // info is reused.
                            if (currentTimeMillis - platform.lastDeviceUpdate >= platform.deviceUpdateInterval) {
                                platform.updateDeviceInfo()
                            }
                            if (currentTimeMillis - platform.lastNetworkUpdate >= platform.networkUpdateInterval) {
                                platform.updateNetworkInfo()
                            }
                        }
                        val data = platform.contextData
                        // The loop moves i past each key that is present. One missing key gives no
                        // mobile entity, and reaching i = 4 means all four were found.
                        val requiredKeys = arrayOf("osType", "osVersion", "deviceManufacturer", "deviceModel")
                        var i = 0
                        // Only attach the mobile context when all required keys are present
                        while (true) {
                            val mobileContext: SnowplowContext?
                            if (i < 4) {
                                if (data.containsKey(requiredKeys[i])) {
                                    i++
                                    continue
                                }
                                mobileContext = null
                            } else if (anonymise && platform.contextData.containsKey("androidIdfa")) {
                                val map = HashMap(platform.contextData)
                                map.remove("androidIdfa")
                                mobileContext = SnowplowContext(
                                    "iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3",
                                    map
                                )
                            } else {
                                mobileContext = SnowplowContext(
                                    "iglu:com.snowplowanalytics.snowplow/mobile_context/jsonschema/1-0-3",
                                    platform.contextData
                                )
                            }
                            if (mobileContext != null) {
                                event.entities.add(mobileContext)
                            }
                            break
                        }
                    }

                    // Service events skip the geolocation and GDPR entities.
                    if (!event.isServiceEvent) {
                        if (config.geoLocationContextEnabled) {
                            val context = config.context
                            // Provider choice: "gps" if it is enabled. Otherwise "network" stays
                            // if it is enabled. Otherwise the first enabled provider is used, or
                            // null when there is none or no LocationManager exists.
                            var provider: String? = "network"
                            val systemService = context.getSystemService("location")
                            val manager = if (systemService is LocationManager) systemService else null
                            var lastKnownLocation: Location? = null
                            try {
                                if (manager != null && manager.isProviderEnabled("gps")) {
                                    provider = "gps"
                                } else if (manager == null || !manager.isProviderEnabled("network")) {
                                    val providers = manager?.getProviders(true)
                                    provider = if (providers != null && providers.size > 0) providers[0] else null
                                }
                                // An empty or null provider, or a missing manager, leaves the
                                // location null, so no geolocation entity is attached.
                                if (provider != null && provider.length > 0 && manager != null) {
                                    lastKnownLocation = manager.getLastKnownLocation(provider)
                                }
                            } catch (e: SecurityException) {
                                // A SecurityException (location permission not granted) is logged
                                // under "mn0", and the event is tracked without location.
                                TrackerLogger.error("mn0", "Exception occurred when retrieving location: %s", e.toString())
                            }
                            var geoContext: SnowplowContext? = null
                            if (lastKnownLocation != null) {
                                val map = HashMap<String, Any?>()
                                TrackerUtils.addToMap(map, "latitude", lastKnownLocation.latitude)
                                TrackerUtils.addToMap(map, "longitude", lastKnownLocation.longitude)
                                TrackerUtils.addToMap(map, "altitude", lastKnownLocation.altitude)
                                TrackerUtils.addToMap(map, "latitudeLongitudeAccuracy", lastKnownLocation.accuracy)
                                TrackerUtils.addToMap(map, "speed", lastKnownLocation.speed)
                                TrackerUtils.addToMap(map, "bearing", lastKnownLocation.bearing)
                                TrackerUtils.addToMap(map, "timestamp", System.currentTimeMillis())
                                // The geolocation entity is built only when the map holds both
                                // latitude and longitude. The first missing key breaks out and
                                // leaves geoContext null.
                                val requiredKeys = arrayOf("latitude", "longitude")
                                var i = 0
                                while (true) {
                                    if (i >= 2) {
                                        geoContext = SnowplowContext(
                                            "iglu:com.snowplowanalytics.snowplow/geolocation_context/jsonschema/1-1-0",
                                            map
                                        )
                                        break
                                    }
                                    if (!map.containsKey(requiredKeys[i])) {
                                        break
                                    }
                                    i++
                                }
                            }
                            if (geoContext != null) {
                                event.entities.add(geoContext)
                            }
                        }
                        val consent = config.gdprContext
                        if (consent != null) {
                            val map = HashMap<String, Any?>()
                            // The basis code maps 1 to CONSENT through 6 to LEGITIMATE_INTERESTS.
                            // Any other value throws NullPointerException, which ends this run.
                            val basis = when (consent.basisForProcessing) {
                                1 -> "CONSENT"
                                2 -> "CONTRACT"
                                3 -> "LEGAL_OBLIGATION"
                                4 -> "VITAL_INTERESTS"
                                5 -> "PUBLIC_TASK"
                                6 -> "LEGITIMATE_INTERESTS"
                                else -> throw NullPointerException()
                            }
                            val locale = Locale.ROOT
                            // The basis name is lowercased, e.g. LEGAL_OBLIGATION becomes
                            // "legal_obligation", whatever the device's locale.
                            map["basisForProcessing"] = basis.lowercase(locale)
                            // The document fields are copied as they are, so null values stay in
                            // the GDPR entity.
                            map["documentId"] = consent.documentId
                            map["documentVersion"] = consent.documentVersion
                            map["documentDescription"] = consent.documentDescription
                            val gdprContext = SnowplowContext("iglu:com.snowplowanalytics.snowplow/gdpr/jsonschema/1-0-0", map)
                            event.entities.add(gdprContext)
                        }
                    }

                    // Entities contributed by registered plugins
                    val entityRegistry = config.plugins
                    // The block returns the collected entities, so they are added to the event
                    // after the registry lock is released.
                    val entities = synchronized(entityRegistry) {
                        // Entity and filter plugins are keyed by schema, or by event name when
                        // there is no schema. Payload plugins above use the schema only.
                        var lookupKey = event.schema
                        if (lookupKey == null) {
                            lookupKey = event.name
                        }
                        val found = LinkedList<SnowplowContext>()
                        val listeners = LinkedList<Listener>()
                        val forSchema = (entityRegistry.entityPlugins as HashMap<*, *>)[lookupKey] as List<Listener>?
                        if (forSchema != null) {
                            listeners.addAll(forSchema)
                        }
                        val forAll = (entityRegistry.entityPlugins as HashMap<*, *>)["*"] as List<Listener>?
                        if (forAll != null) {
                            listeners.addAll(forAll)
                        }
                        // As with payload plugins, schema listeners run before "*" listeners, and
                        // listeners without an identifier are skipped. A null result adds nothing.
                        for (listener in listeners) {
                            val id = (entityRegistry.identifiers as HashMap<*, *>)[listener] as String?
                            if (id != null) {
                                val state = event.state
                                val added = listener.additionalEntities(event, state.getState(id))
                                if (added != null) {
                                    found.addAll(added)
                                }
                            }
                        }
                        found
                    }
                    for (entity in entities) {
                        event.entities.add(entity)
                    }

                    // The same base64 flag and key pair are used for the event body and for the
                    // contexts below. addJson gets both keys and the flag.
                    val base64 = config.base64Encoded
                    // Primitive event data is merged straight into the payload. A non-primitive
                    // event without a schema adds no body.
                    if (event.isPrimitive) {
                        builder.addAll(event.payload)
                    } else {
                        val eventSchema = event.schema
                        if (eventSchema != null) {
                            val data = SnowplowContext(eventSchema, event.payload)
                            val map = HashMap<String, Any?>()
                            map["schema"] = "iglu:com.snowplowanalytics.snowplow/unstruct_event/jsonschema/1-0-0"
                            map["data"] = data.map
                            builder.addJson(map, base64, "ue_px", "ue_pr")
                        }
                    }
                    val contextsBase64 = config.base64Encoded
                    // Contexts are written only when there is at least one entity, each one as its
                    // map, wrapped in the contexts schema.
                    if (!event.entities.isEmpty()) {
                        val contexts = LinkedList<Any?>()
                        for (entity in event.entities) {
                            contexts.add(entity.map)
                        }
                        builder.addJson(
                            SnowplowContext("iglu:com.snowplowanalytics.snowplow/contexts/jsonschema/1-0-1", contexts).map,
                            contextsBase64,
                            "cx",
                            "co"
                        )
                    }

                    // A filter plugin may reject the event, in which case nothing is stored
                    var trackedPayload: PayloadBuilder? = builder
                    // The labelled run lets a rejecting filter leave at once, which also skips the
                    // url and refr fields below.
                    run filter@{
                        val filterRegistry = config.plugins
                        synchronized(filterRegistry) {
                            var lookupKey = event.schema
                            if (lookupKey == null) {
                                lookupKey = event.name
                            }
                            val listeners = LinkedList<Listener>()
                            val forSchema = (filterRegistry.filterPlugins as HashMap<*, *>)[lookupKey] as List<Listener>?
                            if (forSchema != null) {
                                listeners.addAll(forSchema)
                            }
                            val forAll = (filterRegistry.filterPlugins as HashMap<*, *>)["*"] as List<Listener>?
                            if (forAll != null) {
                                listeners.addAll(forAll)
                            }
                            for (listener in listeners) {
                                val id = (filterRegistry.identifiers as HashMap<*, *>)[listener] as String?
                                if (id != null) {
                                    val state = event.state
                                    val getter = state.getState(id)
                                    // Listener kinds 0, 1 and 2 give no decision. Any other kind
                                    // accepts only a screen_end event whose state slot is non-null
                                    // and rejects every other event.
                                    val accepted: Boolean? = when (listener.kind) {
                                        0, 1, 2 -> null
                                        else -> if (event.schema == "iglu:com.snowplowanalytics.mobile/screen_end/jsonschema/1-0-0") {
                                            getter != null
                                        } else {
                                            false
                                        }
                                    }
                                    // The first rejection clears the payload. Entities already
                                    // added to the event stay on it.
                                    if (accepted == false) {
                                        trackedPayload = null
                                        return@filter
                                    }
                                }
                            }
                        }
                        // url and refr are only added for non-primitive events, and only
                        // deep_link_received events supply them.
                        if (!event.isPrimitive) {
                            val referrer: String?
                            val url: String?
                            if (event.schema == "iglu:com.snowplowanalytics.mobile/deep_link_received/jsonschema/1-0-0") {
                                // Values that are not strings are ignored, so a non-string url or
                                // referrer adds nothing.
                                val urlValue = event.payload["url"]
                                url = if (urlValue is String) urlValue else null
                                val referrerValue = event.payload["referrer"]
                                referrer = if (referrerValue is String) referrerValue else null
                            } else {
                                if (event.schema == "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0") {
                                    for (entity in event.entities) {
                                        if (entity is ScreenContext) {
                                            throw NullPointerException()
                                        }
                                    }
                                }
                                referrer = null
                                url = null
                            }
                            // URLs are passed through TrackerUtils.truncateUrl before being
                            // stored.
                            if (url != null) {
                                builder.add("url", TrackerUtils.truncateUrl(url))
                            }
                            if (referrer != null) {
                                builder.add("refr", TrackerUtils.truncateUrl(referrer))
                            }
                        }
                    }
                    val payloadToStore = trackedPayload
                    if (payloadToStore != null) {
                        TrackerLogger.verbose("uq2", "Adding new payload to event storage: %s", payloadToStore)
                        val storage = config.emitter
                        // Storage goes through a dispatch task on the emitter's queue, so
                        // afterTrack runs when the store is queued, not after it completes.
                        TaskExecutor.execute(storage.queueName, false, DispatchRunnable(21, storage, payloadToStore))
                        config.plugins.afterTrack(event)
                    } else {
                        // Filtered events are logged at debug level with only their id.
                        TrackerLogger.debug("uq2", "Event not tracked due to filtering: %s", event.eventId)
                    }
                }
            }
            // Starts the consent SDK with the given context and options on whatever thread runs
            // this task.
            16 -> {
                UsercentricsInitializer.initialize(target as Context, payload as UsercentricsOptions)
            }
            // Stamps or clears tags on a batch of views, using the tag keys held by the target.
            17 -> {
                val holder = target as ViewTagHolder
                val views = payload as Array<View>
                // A key of -1 turns the step off. For example, a start key of 5 tags every view
                // with the same call's System.nanoTime() value, read per view.
                if (holder.startTimeTagKey != -1) {
                    for (view in views) {
                        view.setTag(holder.startTimeTagKey, System.nanoTime())
                    }
                }
                // Clearing runs after stamping, so when both keys are equal the tag ends up null.
                if (holder.clearTagKey != -1) {
                    for (view in views) {
                        view.setTag(holder.clearTagKey, null)
                    }
                }
            }
            // Passes shutdownTimeoutMillis, read from the options returned by l() on the target,
            // to the payload.
            18 -> {
                val scopes = target as io.sentry.g4
                (payload as io.sentry.g1).a(scopes.l().shutdownTimeoutMillis)
            }
            // This is the branch the secondary constructor selects.
            19 -> {
                ActivityLifecycleIntegration.f(target as io.sentry.k1, payload as io.sentry.k1)
            }
            // Calls integration.c(options) only while integration.b is false, and closes the value
            // from c_2 on both the normal and the failing path.
            20 -> {
                val integration = target as AnrIntegration
                val options = payload as SentryAndroidOptions
                val lock = integration.c_2
                lock.c()
                try {
                    if (!integration.b) {
                        integration.c(options)
                    }
                } catch (e: Throwable) {
                    // If close also fails, its error is attached as suppressed to the original
                    // one, which is then rethrown.
                    try {
                        lock.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                lock.close()
            }
            21 -> {
                (target as io.sentry.android.core.g0).f(payload as ILogger)
            }
            // Runs only when e is false and the activity is neither finishing nor destroyed. e is
            // set to true before the dialog opens and reset on failure or by task 23.
            22 -> {
                val integration = target as FeedbackShakeIntegration
                val activity = payload as Activity
                if (!integration.e && !activity.isFinishing && !activity.isDestroyed) {
                    try {
                        integration.e = true
                        // The current feedbackOptions.h is kept in f and replaced by a task 23
                        // runner that wraps it. Running that runner puts the previous value back.
                        val previous = integration.c_2.feedbackOptions.h
                        integration.f = previous
                        integration.c_2.feedbackOptions.h = MultiTaskRunnable(23, integration, previous)
                        io.sentry.android.core.s1(activity).show()
                    } catch (e: Throwable) {
                        // If showing fails, the saved value is restored, f and e are reset and the
                        // error is logged, so a later shake can try again.
                        integration.e = false
                        integration.c_2.feedbackOptions.h = integration.f
                        integration.f = null
                        integration.c_2.logger.d(SentryLevel.ERROR, "Failed to show feedback dialog on shake.", e)
                    }
                }
            }
            // Undoes task 22: it clears e, puts the previous runnable back into feedbackOptions.h,
            // runs it, then clears f.
            23 -> {
                val integration = target as FeedbackShakeIntegration
                val previous = payload as Runnable?
                integration.e = false
                // The previous runnable is restored before it is run, so it sees feedbackOptions
                // as they were before task 22 swapped them.
                integration.c_2.feedbackOptions.h = previous
                if (previous != null) {
                    previous.run()
                }
                integration.f = null
            }
            // The dialog is shown only if the activity is still alive, because showing a dialog on
            // a finishing or destroyed activity fails.
            24 -> {
                val dialog = target as io.sentry.android.core.s1
                val activity = payload as Activity
                if (!activity.isFinishing && !activity.isDestroyed) {
                    dialog.show()
                }
            }
            // Closes the manager when one is given. Only IOException is caught and logged as a
            // warning, so other exceptions propagate.
            25 -> {
                val integration = target as AnrProfilingIntegration
                val manager = payload as io.sentry.android.core.anr.d?
                if (manager != null) {
                    try {
                        manager.close()
                    } catch (e: IOException) {
                        integration.w.k(SentryLevel.WARNING, "Failed to close AnrProfileManager")
                    }
                }
            }
            // Choreographer.getInstance() throws on a thread without a Looper, so this task must
            // run on a Looper thread. Otherwise the error is logged and V keeps its old value.
            26 -> {
                val collector = target as io.sentry.android.core.internal.util.r
                val logger = payload as ILogger
                try {
                    collector.V = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.d(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
            }
            // The cast only checks the target's type. The path, possibly null, goes straight to
            // the native attachment call.
            27 -> {
                val path = payload as String?
                target as io.sentry.android.ndk.b
                NativeScope.nativeAddAttachment(path)
            }
            // Converts the breadcrumb to plain values and hands them to the native layer in one
            // call.
            28 -> {
                val observer = target as io.sentry.android.ndk.b
                val breadcrumb = payload as io.sentry.f
                val options = observer.a
                val level = breadcrumb.w
                var data: String? = null
                // The level is lowercased with Locale.ROOT, so WARNING becomes "warning" on every
                // device. A null level is sent as null.
                val levelName = if (level != null) level.name.lowercase(Locale.ROOT) else null
                val timestamp = io.sentry.config.a_2.q(breadcrumb.c().time)
                try {
                    val map = breadcrumb.b()
                    // Data is serialized only when the map is non-empty, so empty data is sent as
                    // null.
                    if (!map.isEmpty()) {
                        data = options.serializer.d(map)
                    }
                } catch (e: Throwable) {
                    // A serialization failure is logged, and the breadcrumb is still sent, with
                    // null data.
                    options.logger.b(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }
                val message = breadcrumb.d
                val category = breadcrumb.i
                val type = breadcrumb.e
                NativeScope.nativeAddBreadcrumb(levelName, message, category, type, timestamp, data)
            }
            else -> {
                // Handles every taskId not matched above. It passes the trace id and span id, as
                // produced by a() on each part, to the native trace setter.
                target as io.sentry.android.ndk.b
                val trace = payload as io.sentry.b7
                val traceId = trace.a.a()
                val spanId = trace.b.a()
                NativeScope.nativeSetTrace(traceId, spanId)
            }
        }
    }
}
