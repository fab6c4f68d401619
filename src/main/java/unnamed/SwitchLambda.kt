/*
 * A one-argument function that dispatches on caseIndex, with target and capture fixed at
 * construction and p given on each call. Its branches cover install tracking, a failed consents
 * save, completing a future from a Deferred, and applying configuration to an analytics tracker.
 * Others drain a closed message channel, format a retention line, route a ready status to success
 * or error callbacks, and hand replay items on. Several branches do no work of their own and post
 * p with the captured values to a thread. Case 9 returns a String and every other branch returns
 * Unit. Values of the wrong type throw ClassCastException.
 */
package unnamed

import android.content.Context

import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

/**
 * target and capture keep what was captured when the function was built, and p is the argument of
 * each call.
 */
class SwitchLambda(
        @JvmField val caseIndex: Int,
        @JvmField val target: Any?,
        @JvmField val capture: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any {
        when (caseIndex) {
            0 -> {
                val entity = p as TrackerEntity?
                val event = target as InstallEvent

                // A null entity is allowed: the event is still posted, just without an added
                // entity.
                if (entity !== null) {
                    event.entities.add(entity)
                }

                EventNotifier.post("SnowplowInstallTracking", hashMapOf<String, Any?>("event" to event))
                // The "installed_before" flag is written only after the event is posted. Safe
                // calls skip the write if edit() gives null.
                val prefs = PreferenceStore.sharedPreferences(capture as Context)
                val editor = prefs.edit()
                editor?.putString("installed_before", "YES")
                editor?.apply()

                return Unit
            }
            1 -> {
                val error = p as Throwable
                val saver = target as ConsentsSaver
                // After logging, a SaveConsentsJob for the same consents data goes to the saver's
                // dispatcher.
                saver.logger.error("Failed while trying to save consents", error)
                val consentsData = capture as SaveConsentsData
                saver.dispatcher.dispatch(SaveConsentsJob(saver, consentsData, null, 0))
                return Unit
            }
            2 -> {
                // The list and the captured function are handed to threading.post, not run on the
                // calling thread.
                val p = p as List<*>
                (target as ConsentCallbacks).threading.post(IndexedTask(1, capture as Function1<*, *>, p))
                return Unit
            }
            3 -> {
                (target as ConsentCallbacks).threading.post(IndexedAction(capture as IndexedAction, 1))
                return Unit
            }
            // A null p means the Deferred finished normally, so getCompleted can read it. That
            // call throws if the Deferred is not complete, so this case must only run after
            // completion. A CancellationException marks the completer cancelled, and any other
            // error goes to setException.
            4 -> {
                val p = p as Throwable?
                val completer = target as FutureCompleter

                if (p == null) {
                    completer.set((capture as Deferred<*>).getCompleted())
                } else if (p is CancellationException) {
                    completer.cancelled = true
                    val future = completer.future

                    // The tag and both futures are cleared only when cancel(true) returns true. A
                    // null future or a refused cancel keeps them.
                    if (future != null && future.delegate.cancel(true)) {
                        completer.tag = null
                        completer.future = null
                        completer.cancellationFuture = null
                    }
                } else {
                    completer.setException(p)
                }

                return Unit
            }
            5 -> {
                val handler = (target as MainHandlerContext).handler
                // Removes the captured Runnable from the handler's queue through removeCallbacks.
                handler.removeCallbacks(capture as Runnable)
                return Unit
            }
            // The captured action runs first, and only then is the Job cancelled with a fresh
            // CancellationException.
            6 -> {
                ((target as IndexedFunction).captured as IndexedAction).invoke()
                (capture as Job).cancel(CancellationException())
                return Unit
            }
            7 -> {
                // Most settings are assigned only while builderFinished is false and stay fixed
                // afterwards. devicePlatform, the session, the state machines, gdprContext and a
                // changed userAnonymisation are applied every time.
                val cm = p as AnalyticsTracker

                cm.subject = target as TrackerSubject
                val cfg = capture as TrackerProvider
                val versionSuffix = cfg.trackerConfiguration().trackerVersionSuffix()

                if (!cm.builderFinished) {
                    cm.trackerVersionSuffix = versionSuffix
                }

                val base64 = cfg.trackerConfiguration().base64Encoding()

                if (!cm.builderFinished) {
                    cm.base64Encoded = base64
                }

                cm.devicePlatform = cfg.trackerConfiguration().devicePlatform()

                val logLevel = cfg.trackerConfiguration().logLevel()

                if (logLevel == 0) {
                    throw NullPointerException()
                }

                if (!cm.builderFinished) {
                    cm.logLevel = logLevel
                }

                cfg.trackerConfiguration().loggerDelegate()

                if (!cm.builderFinished) {
                    LogDefaults.level
                    LogDefaults.level
                }

                val sessionContext = cfg.trackerConfiguration().sessionContext()

                // Runs under the tracker's lock. The session is stopped and cleared when
                // sessionContext is false, and built when it is true and none exists; otherwise it
                // is kept. sessionCallbacks is used only if it holds exactly four entries,
                // otherwise four nulls are passed.
                synchronized(cm) {
                    cm.sessionContext = sessionContext
                    val session = cm.session

                    if (session !== null && !sessionContext) {
                        cm.stopSessionChecker()
                        cm.session = null
                    } else if (session == null && sessionContext) {
                        val defaultCallbacks = arrayOfNulls<Runnable>(4)
                        val callbacks = if (cm.sessionCallbacks.size == 4) cm.sessionCallbacks else defaultCallbacks
                        cm.session = TrackerSession.Companion.getInstance(
                                cm.context,
                                cm.foregroundTimeout,
                                cm.backgroundTimeout,
                                cm.timeUnit,
                                cm.namespace,
                                callbacks
                        )
                    }
                }

                val applicationContext = cfg.trackerConfiguration().applicationContext()

                if (!cm.builderFinished) {
                    cm.applicationContext = applicationContext
                }

                val platformContext = cfg.trackerConfiguration().platformContextEnabled()

                if (!cm.builderFinished) {
                    cm.platformContextEnabled = platformContext
                }

                val geoLocation = cfg.trackerConfiguration().geoLocationContext()

                if (!cm.builderFinished) {
                    cm.geoLocationContext = geoLocation
                }

                // Each context flag either adds its ContextStateMachine or removes the machine by
                // name. Turning a flag off therefore drops a machine added earlier.
                if (cfg.trackerConfiguration().deepLinkContext()) {
                    cm.addStateMachine(ContextStateMachine(0))
                } else {
                    cm.stateManager.removeStateMachine("DeepLinkContext")
                }

                if (cfg.trackerConfiguration().screenContext()) {
                    cm.addStateMachine(ContextStateMachine(2))
                } else {
                    cm.stateManager.removeStateMachine("ScreenContext")
                }

                val screenViews = cfg.trackerConfiguration().screenViewAutotracking()

                if (!cm.builderFinished) {
                    cm.screenViewAutotracking = screenViews
                }

                if (cfg.trackerConfiguration().screenEngagementAutotracking()) {
                    cm.addStateMachine(ContextStateMachine(3))
                } else {
                    cm.stateManager.removeStateMachine("ScreenSummaryContext")
                }

                val lifecycle = cfg.trackerConfiguration().lifecycleAutotracking()

                if (!cm.builderFinished) {
                    cm.lifecycleAutotracking = lifecycle
                }

                val install = cfg.trackerConfiguration().installAutotracking()

                if (!cm.builderFinished) {
                    cm.installAutotracking = install
                }

                val exceptions = cfg.trackerConfiguration().exceptionAutotracking()

                if (!cm.builderFinished) {
                    cm.exceptionAutotracking = exceptions
                }

                val diagnostics = cfg.trackerConfiguration().diagnosticAutotracking()

                if (!cm.builderFinished) {
                    cm.diagnosticAutotracking = diagnostics
                }

                val anonymisation = cfg.trackerConfiguration().userAnonymisation()
                // Once the builder is finished, only a changed value is stored and sets the
                // session's newSessionFlag to true. For example, stored false and configured true
                // gives true plus a raised flag. With no session, nothing is flagged.
                val finished = cm.builderFinished

                if (!finished) {
                    cm.userAnonymisation = anonymisation
                } else if (cm.userAnonymisation != anonymisation && finished) {
                    cm.userAnonymisation = anonymisation
                    val newSessionFlag = cm.session?.newSessionFlag
                    newSessionFlag.let { it?.set(true) }
                }

                val suffix = cfg.trackerConfiguration().trackerVersionSuffix()

                if (!cm.builderFinished) {
                    cm.trackerVersionSuffix = suffix
                }

                val gdpr = cfg.gdprConfiguration

                // A null gdprConfiguration ends the call with
                // UninitializedPropertyAccessException.
                if (gdpr == null) {
                    throw UninitializedPropertyAccessException("lateinit property gdprConfiguration has not been initialized")
                }

                val gdprSource = gdpr.source

                // gdprContext is replaced only when a source is present, so a null source keeps
                // the previous context.
                if (gdprSource !== null) {
                    cm.gdprContext = GdprEntity(
                            gdprSource.basis(),
                            gdprSource.documentId(),
                            gdprSource.documentVersion(),
                            gdprSource.documentDescription()
                    )
                }

                val backgroundTimeout = cfg.sessionConfiguration().backgroundTimeout()

                if (!cm.builderFinished) {
                    cm.backgroundTimeout = backgroundTimeout
                }

                val foregroundTimeout = cfg.sessionConfiguration().foregroundTimeout()

                if (!cm.builderFinished) {
                    cm.foregroundTimeout = foregroundTimeout
                }

                val iterator = cfg.plugins.iterator()

                if (iterator.hasNext()) {
                    throw CommonUtils.unexpectedElement(iterator)
                }

                return Unit
            }
            8 -> {
                // target is called with t before the channel closes. The loop then completes each
                // queued message's ack exceptionally with t, or with a CancellationException when
                // t is null.
                val t = p as Throwable?
                (target as Function1<Any?, Any?>).invoke(t)
                val channel = (capture as MessageActor).messageQueue as MessageChannel
                channel.close(false, t)
                var result: Unit?

                // fail every message still queued
                do {
                    val node = channel.tryReceive()
                    // A ClosedResult counts as empty, so the loop stops at the first empty or
                    // closed read.
                    val message = if (node is ClosedResult) null else node
                    result = if (message !== null) {
                        (message as UpdateMessage).ack.completeExceptionally(
                                t ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        )
                        Unit
                    } else {
                        null
                    }
                } while (result != null)

                return Unit
            }
            9 -> {
                // Builds one bullet line from the trimmed text of name.b. For example, " Ads "
                // with an entry of 30 and the label "Retention" gives "• Ads (Retention: 30)". A
                // null retention period, a null map or no entry gives just "• Ads".
                val name = p as IdAndName
                val retention = target as RetentionPeriod?
                var field: Int? = null

                if (retention !== null) {
                    val periods = retention.a

                    // The entry is looked up by name.a, and a null map from retention.a leaves
                    // field null.
                    field = periods?.get(name.a)
                }

                if (field !== null) {
                    return "\u2022 " + name.b.trim() + " (" + (capture as LabelsProvider).labels().retentionLabel + ": " + field + ")"
                }

                return "\u2022 " + name.b.trim()
            }
            10 -> {
                val p = p as Result
                val value = p.value
                // value is either a MediationHolder or a Failure. Both callbacks are fixed at
                // construction.
                val onReady = target as Function1<UsercentricsReadyStatus, Any?>
                val onError = capture as Function1<SdkError, Any?>

                // readyStatus() is called only when value is not a failure. Anything it throws is
                // caught and sent to onError wrapped in SdkException, with an empty message if it
                // had none. onReady runs only on success.
                if (value !is Failure) {
                    val source = value as MediationHolder
                    var status: Any?

                    try {
                        status = source.readyStatus()
                    } catch (error: Throwable) {
                        status = Failure(error)
                    }

                    if (status !is Failure) {
                        onReady(status as UsercentricsReadyStatus)
                    }

                    val statusError = Result.exceptionOrNull(status)

                    if (statusError != null) {
                        val message = statusError.message ?: ""
                        onError(SdkError(SdkException(message, statusError)))
                    }
                }

                val failure = Result.exceptionOrNull(value)

                // A failed value must hold an SdkException, or the cast throws.
                if (failure != null) {
                    onError(SdkError(failure as SdkException))
                }

                return Unit
            }
            // p's value is read but unused. Cases 11 to 15 do no work on the calling thread: each
            // wraps p or captured values and posts them to the mediation's main thread.
            11 -> {
                (p as Result).value
                val mediation = target as MediationHolder
                mediation.threading.mainThread().post(IndexedAction(capture as IndexedTask, 19))
                return Unit
            }
            12 -> {
                val p = p as Throwable
                (target as MediationHolder).threading.mainThread().post(IndexedTask(12, capture as SwitchLambda, p))
                return Unit
            }
            13 -> {
                val mediation = target as MediationHolder
                mediation.threading.mainThread().post(IndexedAction(mediation, capture as Function1<*, *>))
                return Unit
            }
            14 -> {
                val p = p as Throwable
                val mediation = target as MediationHolder
                mediation.threading.mainThread().post(IndexedTask(p, mediation, capture as Function1<*, *>))
                return Unit
            }
            15 -> {
                val p = p as TCFData
                val mediation = target as MediationHolder
                mediation.threading.mainThread().post(IndexedTask(14, capture as Function1<*, *>, p))
                return Unit
            }
            16 -> {
                val p = p as ScreenRequest
                val launcher = target as Function1<ScreenArguments, Any?>
                val holder = capture as ValueHolder

                // holder's first, second and third must be MediationHolder, SdkSettings and String,
                // in that order.
                val context = ConsentContext(holder.first as MediationHolder, holder.second as SdkSettings, holder.third as String)
                // The callback inside ScreenArguments is built from the same holder, passed
                // through HolderAction with index 1.
                launcher.invoke(ScreenArguments(p, context, IndexedFunction(HolderAction(holder, 1), 9)))
                return Unit
            }
            17 -> {
                // The error is reported before it is forwarded, and both receive the same
                // SdkError.
                val error = p as SdkError
                val reporter = (target as ValueHolder).fourth as ErrorReporter
                reporter.report(error)
                (capture as Function1<SdkError, Any?>).invoke(error)
                return Unit
            }
            18 -> {
                val ret = p as io.sentry.android.replay.capture.l
                val strategy = target as io.sentry.android.replay.capture.g
                // Queued items are taken from the front of strategy.x and each is passed to j.a
                // with strategy.u. The calling thread sleeps 100 ms after each one, so three
                // queued items block it for at least 300 ms.
                val segments = strategy.x
                val scopes = strategy.u
                fun poll(): io.sentry.android.replay.capture.j? =
                        if (segments.isEmpty()) null else segments.removeAt(0) as io.sentry.android.replay.capture.j

                while (true) {
                    val next = poll() ?: break

                    io.sentry.android.replay.capture.j.a(next, scopes)
                    Thread.sleep(100)
                }

                // Only when p is a j is it handled like the queued items and its a.f0 passed to
                // the captured callback.
                if (ret is io.sentry.android.replay.capture.j) {
                    io.sentry.android.replay.capture.j.a(ret, scopes)
                    val callback = capture as Function1<Any?, Any?>
                    callback.invoke(ret.a.f0)
                    return Unit
                }

                return Unit
            }
            19 -> {
                val event = p as io.sentry.rrweb.b

                // Keeps items whose event.b is at or after the target Date in milliseconds. An equal
                // time is kept.
                if (event.b >= (target as Date).time) {
                    (capture as ArrayList<io.sentry.rrweb.b>).add(event)
                }

                return Unit
            }
            else -> {
                val ret = p as io.sentry.android.replay.capture.l
                val strategy = target as io.sentry.android.replay.capture.n
                if (ret is io.sentry.android.replay.capture.j) {
                    io.sentry.android.replay.capture.j.a(ret, strategy.u)
                }

                strategy.k(-1)
                io.sentry.util.c.f(capture as File)
                return Unit
            }
        }
    }
}
