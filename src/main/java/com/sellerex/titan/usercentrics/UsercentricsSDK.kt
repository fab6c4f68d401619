/*
 * Wraps the Usercentrics consent SDK for native code: calls wait for the SDK's ready state, then
 * show the consent dialog or apply stored consent, and results go out through external native
 * functions. getConsentOrShowDialog and showDialog wrap success and failure handlers in a
 * SwitchLambda that either runs on the cached ready result or is queued in
 * SdkState.readyCallbacks. For a dialog, TCF data is fetched first, the dialog is built on the UI
 * thread through DialogHost, and after it closes TCF data is fetched again so applyConsent can
 * compare the two states. applyConsent turns the consent list into a string plus two flags for
 * gotConsent.
 */
package com.sellerex.titan.usercentrics

import android.app.Activity
import android.os.Looper
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.ref.WeakReference
import tiae.CacheRegistry
import tiae.IntegrityCheck
import unnamed.ButtonLayout
import unnamed.ColumnButtonLayout
import unnamed.ConsentDialogTask
import unnamed.ConsentResult
import unnamed.ConsentTexts
import unnamed.DialogController
import unnamed.DialogHost
import unnamed.FirstLayerStyleSettings
import unnamed.GridButtonLayout
import unnamed.LayoutConfig
import unnamed.LogRecord
import unnamed.MediationHolder
import unnamed.PagerHolder
import unnamed.ProducerLambda
import unnamed.RowButtonLayout
import unnamed.SdkError
import unnamed.SdkLocator
import unnamed.SdkState
import unnamed.SecondLayerStyle
import unnamed.StringUtils
import unnamed.SwitchLambda
import unnamed.SwitchTask
import unnamed.UrlOptions

/**
 * Values accepted for buttonLayout; buttonLayoutFor maps 1 to 3 to grid, row and column layouts,
 * while 0 or any other number yields null.
 */
const val BUTTON_LAYOUT_DEFAULT = 0
const val BUTTON_LAYOUT_GRID = 1
const val BUTTON_LAYOUT_ROW = 2
const val BUTTON_LAYOUT_COLUMN = 3

// Registers this file's class when it is loaded.
@Suppress("unused")
private val fileIntegrityCheck = IntegrityCheck.verify(object {}.javaClass.enclosingClass, 16)

/**
 * Has no fields; all SDK state used here is reached through SdkState and SdkLocator.
 */
class UsercentricsSDK {
    /**
     * Use getConsentOrShowDialog() to show the consent dialog if necessary, i.e. in case there is consent missing.
     * When the SDK is already in possession of the user's consent this method will not show anything,
     * but update the user consent in the native app and continue with known user consent.
     * For users who have not provided consent yet, a dialog will be shown.
     *
     * @param activity the Activity the dialog is shown on
     * @param buttonLayout used to force a custom button layout or show the CMP's default one from the first layer
     */
    fun getConsentOrShowDialog(activity: Activity, buttonLayout: Int) {
        // Runs once the SDK is ready; the status decides between showing the dialog and applying
        // the consent it already holds.
        val onReady = { status: UsercentricsReadyStatus ->
            getConsentOrShowDialogWhenReady(activity, this, buttonLayout, status)
        }
        val onFailure = { error: LogRecord ->
            onConsentFailure(this, error)
        }

        // Run the callback now if the SDK is ready, otherwise queue it.
        val readyCallbacks = SdkState.readyCallbacks
        val callback = SwitchLambda(10, onReady, onFailure)
        val result = readyCallbacks.result
        // A non-null result means readiness has already settled, so the callback runs
        // synchronously on the caller's thread; otherwise it is appended to
        // readyCallbacks.callbacks for later delivery.
        if (result != null) {
            callback.invoke(result)
            return
        }
        (readyCallbacks.callbacks as ArrayList<Any?>).add(callback)
    }

    /**
     * Use showDialog() to explicitly show the consent dialog.
     *
     * @param activity the Activity the dialog is shown on
     * @param buttonLayout used to force a custom button layout or show the CMP's default one from the first layer option
     */
    fun showDialog(activity: Activity, buttonLayout: Int) {
        // Unlike getConsentOrShowDialog, the ready status is not inspected here; the dialog is
        // requested whether or not consent already exists.
        val onReady = { status: UsercentricsReadyStatus ->
            showDialogWhenReady(activity, this, buttonLayout, status)
        }
        // Failure here is only logged; native code is not told through gotFailure, unlike the
        // getConsentOrShowDialog path.
        val onFailure = { error: LogRecord ->
            onDialogFailure(error)
        }

        // Run the callback now if the SDK is ready, otherwise queue it.
        val readyCallbacks = SdkState.readyCallbacks
        val callback = SwitchLambda(10, onReady, onFailure)
        val result = readyCallbacks.result
        if (result != null) {
            callback.invoke(result)
            return
        }
        (readyCallbacks.callbacks as ArrayList<Any?>).add(callback)
    }

    /**
     * Use reset() to reset all user consent for the app.
     */
    @Suppress("unused")
    fun reset() {
        val sdk = SdkLocator.instance()
        val onSuccess = { status: UsercentricsReadyStatus ->
            ignoreReadyStatus(status)
        }
        val onFailure = { error: LogRecord ->
            onResetFailure(error)
        }
        // The located SDK must be a MediationHolder, or this cast throws ClassCastException.
        val orchestrator = sdk as MediationHolder
        val task = orchestrator.container.executor().submit(ProducerLambda(orchestrator, null, 0))
        // Success goes to ignoreReadyStatus and failure is only logged, so native code receives no
        // callback from reset.
        task.onSuccess(SwitchLambda(13, orchestrator, onSuccess))
        task.onFailure(SwitchLambda(14, orchestrator, onFailure))
    }

    // Compares consent before and after and reports to native code: the second gotConsent argument
    // is whether something went from not given to given, the third whether something is given in
    // the after state.
    private fun applyConsent(
        consentsBefore: List<UsercentricsServiceConsent>?,
        consentsAfter: List<UsercentricsServiceConsent>,
        tcfDataBefore: TCFData?,
        tcfDataAfter: TCFData?
    ) {
        // True only for a service whose a matches an entry in consentsBefore whose b differs, with
        // b now true. Example: before b=false, after b=true gives true; a service absent before,
        // or consentsBefore null as in getConsentOrShowDialogWhenReady, gives false.
        val didAnyConsentBecomeTrue =
            consentsAfter.any { consentServiceAfter: UsercentricsServiceConsent ->
                consentsBefore
                    ?.firstOrNull { it.a == consentServiceAfter.a }
                    ?.let {
                        it.b != consentServiceAfter.b
                                && consentServiceAfter.b
                    }
                    ?: false
            }
        // Null TCF data on either side yields false. A vendor counts as consented when its a is
        // true and areAllTCFVendorPurposesConsented passes; the flag is true when some vendor goes
        // from not consented to consented, including one with no match before, since a null
        // vendorBefore counts as not consented.
        val didAnyTCFVendorConsentBecomeTrue = tcfDataAfter?.let { tcfDataAfterNonnull ->
            tcfDataBefore?.let { tcfDataBeforeNonnull ->
                tcfDataAfterNonnull.f.any { vendorAfter ->
                    val vendorBefore = tcfDataBeforeNonnull.f.firstOrNull { it.d == vendorAfter.d }
                    val areAllPurposesConsentedBefore =
                        areAllTCFVendorPurposesConsented(vendorBefore, tcfDataBeforeNonnull)
                    val areAllPurposesConsentedAfter =
                        areAllTCFVendorPurposesConsented(vendorAfter, tcfDataAfterNonnull)
                    val isVendorConsentedBefore =
                        areAllPurposesConsentedBefore && vendorBefore?.a ?: false
                    val isVendorConsentedAfter =
                        areAllPurposesConsentedAfter && vendorAfter.a ?: false
                    isVendorConsentedAfter != isVendorConsentedBefore
                            && isVendorConsentedAfter
                }
            } ?: false
        } ?: false

        // Services whose g is true are skipped; among the rest, any b true sets this flag. Only
        // the after state is read, so consent that was already given before still counts.
        val didAnyServiceConsentChangeToGiven =
            consentsAfter.filterNot { it.g }.any { it.b }
        // True when any TCF vendor's a is true; a null a counts as false, and null TCF data gives
        // false.
        val didAnyTCFVendorConsentChangeToGiven =
            tcfDataAfter?.f?.any { it.a ?: false } ?: false

        // Each service is rendered by describeConsent, the results are joined with one page as
        // separator, and the whole is wrapped between two further pages.
        gotConsent(
            consentsAfter.joinToString(CacheRegistry.getPage(30)) { describeConsent(it) }.let {
            StringUtils.concat(CacheRegistry.getPage(31), it, CacheRegistry.getPage(32))
        }, didAnyConsentBecomeTrue || didAnyTCFVendorConsentBecomeTrue,
            didAnyServiceConsentChangeToGiven || didAnyTCFVendorConsentChangeToGiven)
    }

    // Returns false when the vendor or its i list is null. Otherwise each entry's a must match
    // some c in tcfData.b whose e is true; an unmatched purpose, or a null e, fails. An empty list
    // passes, because all() over no elements is true.
    private fun areAllTCFVendorPurposesConsented(
        vendor: TCFVendor?,
        tcfData: TCFData
    ): Boolean {
        val vendorPurposes = vendor?.i?.map { it.a } ?: return false
        return vendorPurposes.all { vp ->
            tcfData.b.firstOrNull { it.c == vp }?.let { it.e } ?: false
        }
    }

    // Implemented in native code.
    external fun popupShowing()
    // popupShowing and popupClosed bracket the dialog: the first runs in showDialogNow before the
    // dialog is built, the second in onConsentResult after a result arrives.
    external fun popupClosed()
    external fun gotFailure()
    // Called from applyConsent with the consent string and two flags, and from onConsentResult
    // with a fixed page and both flags false when no result came back.
    external fun gotConsent(consentJson: String, didAnyConsentChangeToGiven: Boolean, isAnyConsentGiven: Boolean)

    companion object {
        init {
            IntegrityCheck.verify(UsercentricsSDK::class.java, 27)
        }

        @JvmStatic
        private fun describeConsent(consent: UsercentricsServiceConsent): CharSequence {
            return "${CacheRegistry.getPage(33)}${consent.a}${CacheRegistry.getPage(34)}${consent.b}${CacheRegistry.getPage(35)}${consent.g}${CacheRegistry.getPage(36)}${consent.f}${CacheRegistry.getPage(37)}".trim()
        }

        @JvmStatic
        private fun showDialogNow(
            instance: UsercentricsSDK,
            activity: Activity,
            buttonLayout: Int,
            status: UsercentricsReadyStatus,
            previousTCFData: TCFData
        ) {
            instance.popupShowing()
            val consentTexts = ConsentTexts()
            val firstLayerSettings = FirstLayerStyleSettings(buttonLayoutFor(buttonLayout))
            val secondLayerSettings = SecondLayerStyle(buttonLayoutFor(buttonLayout))
            val layoutConfig = LayoutConfig(consentTexts, firstLayerSettings, secondLayerSettings)
            val onSuccess = PagerHolder()
            onSuccess.layout = layoutConfig
            // A WeakReference lets the Activity be collected even while the dialog machinery still
            // holds this holder.
            onSuccess.activityRef = WeakReference(activity)
            // When the dialog reports a result, TCF data is fetched again and compared with
            // previousTCFData captured before showing.
            onSuccess.onResult = { result: ConsentResult? ->
                showDialogForTcfData(instance, status, previousTCFData, result)
            }
            val sdk = SdkLocator.instance()
            val task = SwitchTask(1, null, onSuccess, sdk)
            val orchestrator = sdk as MediationHolder
            val container = orchestrator.container
            if (Looper.getMainLooper() != null) {
                val mainLooper = Looper.getMainLooper()
                // main-thread comparison; the result is not used
                mainLooper?.thread == Thread.currentThread()
            }
            // Missing settings end the method here with SdkError, after popupShowing has already
            // run.
            val settings = container.settingsHolder.value.settings
                ?: throw SdkError(CacheRegistry.getPage(42))
            // A blank overrideId falls back to the config's defaultId.
            val uri = orchestrator.overrideId.ifBlank {
                orchestrator.container.config.value.data.defaultId
            }
            val services = container.services()
            val theme = container.theme.value
            val analytics = container.analytics.value
            val config = container.config.value
            val modalState = orchestrator.modalState()
            val screenState = container.screenState.value
            val executor = container.executor()
            val session = container.session()
            val host = DialogHost(
                orchestrator, settings, uri, session, services, theme,
                analytics, config, modalState, screenState, executor
            )
            val task2 = SwitchTask(2, orchestrator, null, task)
            val controller = host.controller as DialogController
            val callback = SwitchLambda(16, task2, host)
            val dispatcher = controller.environment.dispatcher
            // Builds the dialog asynchronously on the controller's executor; its success handler
            // chains to the host callback with the controller's dispatcher.
            controller.executor.submit(ConsentDialogTask(controller, dispatcher, null, 0))
                .onSuccess(SwitchTask(0, controller, callback, dispatcher))
            // The shown event is tracked right after submitting, before the asynchronous dialog
            // task finishes.
            orchestrator.track(UrlOptions.CMP_SHOWN)
        }

        @JvmStatic
        private fun showDialogWhenReady(activity: Activity, instance: UsercentricsSDK, buttonLayout: Int, status: UsercentricsReadyStatus) {
            SdkLocator.instance().requestTcfData { data: TCFData ->
                activity.runOnUiThread {
                    showDialogNow(instance, activity, buttonLayout, status, data)
                }
            }
        }

        @JvmStatic
        private fun getConsentOrShowDialogWhenReady(activity: Activity, instance: UsercentricsSDK, buttonLayout: Int, status: UsercentricsReadyStatus) {
            if (status.a) {
                instance.showDialog(activity, buttonLayout)
            }
            else {
                instance.applyConsent(null, status.b, null, null)
            }
        }

        @JvmStatic
        private fun showDialogForTcfData(instance: UsercentricsSDK, status: UsercentricsReadyStatus, tcfData: TCFData, consentBefore: ConsentResult?) {
            SdkLocator.instance().requestTcfData { newTcfData: TCFData ->
                onConsentResult(instance, consentBefore, status, tcfData, newTcfData)
            }
        }

        @JvmStatic
        internal fun ignoreReadyStatus(status: UsercentricsReadyStatus) {
            /* NOP */
        }

        @JvmStatic
        private fun onConsentFailure(instance: UsercentricsSDK, error: LogRecord) {
            instance.gotFailure()
            val message = "${CacheRegistry.getPage(38)}$error"
            SentryLogcatAdapter.d(CacheRegistry.getPage(39), message)
        }

        @JvmStatic
        private fun onConsentResult(instance: UsercentricsSDK, consentResult: ConsentResult?, status: UsercentricsReadyStatus, previousTCFData: TCFData, tcfData: TCFData) {
            instance.popupClosed()

            consentResult?.run {
                instance.applyConsent(status.b, consents, previousTCFData, tcfData)
            } ?: run {
                instance.gotConsent(CacheRegistry.getPage(43), false, false)
            }
        }

        @JvmStatic
        private fun onDialogFailure(error: LogRecord) {
            val message = "${CacheRegistry.getPage(44)}$error"
            SentryLogcatAdapter.d(CacheRegistry.getPage(45), message)
        }

        @JvmStatic
        private fun onResetFailure(error: LogRecord) {
            val message = "${CacheRegistry.getPage(40)}$error"
            SentryLogcatAdapter.d(CacheRegistry.getPage(41), message)
        }

        // 0 and unknown values keep the CMP's default layout.
        private fun buttonLayoutFor(buttonLayout: Int): ButtonLayout? =
            when (buttonLayout) {
                // Each call creates a new layout object; showDialogNow calls this twice, so the
                // first and second layers get separate instances.
                BUTTON_LAYOUT_GRID -> GridButtonLayout()
                BUTTON_LAYOUT_ROW -> RowButtonLayout()
                BUTTON_LAYOUT_COLUMN -> ColumnButtonLayout()
                else -> null
            }
    }
}
