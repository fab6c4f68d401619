/*
 * Holds one of several unrelated roles in a single object: each constructor picks an integer
 * `kind`, stores a role-specific `payload` and sets the boolean `failed`, whose meaning changes
 * with the role. Most methods begin by casting `payload` to the type their role needs, so a method
 * only works on an instance built by the matching constructor, and a mismatch throws at the cast.
 * The roles include a camera zoom range, a shared list of capture-callback tasks, a
 * character-buffer JSON writer, menu and panel callbacks, bottom-sheet inset handling, a sign-in
 * result handler, a file logger and a help-text builder. No method switches on `kind` except
 * `toString`.
 */
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.config.a_2
import java.io.FileOutputStream
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

open class ZoomRangeState : ZoomStrategy, InsetsPaddingListener, DataObserver, MenuPresenterCallback {

    /**
     * Set only by constructors to 0, 1, 3, 4, 5, 6, 7, 9 or 11; among the methods, only `toString`
     * reads it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Its type depends on the constructor: a `Range<Float>` for kind 1, a synchronized task list
     * for kind 7, a `JsonWriter` for kind 3, a `MultiTypeHolder` for kind 6, and whatever the
     * caller passes to the `(payload, kind)` constructor.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Read by many methods with a different meaning in each role: it skips or enables logging,
     * turns on callback wrapping or the zoom override, guards `closePanel` against re-entry, and
     * adds the help-text header.
     */
    @JvmField
    var failed: Boolean = false

    /**
     * Keeps only the flag and the cause; `kind` is 0, which is the form `DISABLED`, `fromMessage`
     * and `fromException` use.
     */
    constructor(failed: Boolean, message: String?, cause: Exception?) {
        kind = 0
        this.failed = failed
        payload = cause
    }

    constructor(kind: Int, payload: Any?, failed: Boolean) {
        this.kind = kind
        this.payload = payload
        this.failed = failed
    }

    /**
     * The payload becomes the zoom-ratio range read from the attributes. The flag is true only on
     * API 34 or newer when the camera lists the zoom settings override.
     */
    constructor(attributes: CameraAttributes) {
        kind = 1
        payload = attributes.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        // Comparing with `== true` makes a missing override list count as false.
        failed = (Build.VERSION.SDK_INT >= 34) && (attributes.handle.characteristics as CameraCharacteristics)[CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES]?.any { it == CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM } == true
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Only `failed` is stored; the payload stays null and `kind` is 5.
     */
    constructor(flag: Boolean, failed: Boolean) {
        kind = 5
        this.failed = failed
    }

    constructor() {
        kind = 11
    }

    /**
     * The list is shared by `wrapCaptureCallback`, which adds to it, and by `combineCallbacks` and
     * `cancelAll`, which read it. The flag decides whether callbacks get wrapped at all.
     */
    constructor(failed: Boolean) {
        kind = 7
        payload = Collections.synchronizedList(ArrayList<ListenableTask<*>>())
        this.failed = failed
    }

    constructor(connection: SignInConnection, settings: SignInSettings) {
        kind = 4
        failed = false
        payload = StateHolder(2)
    }

    /**
     * Delegates to the `(payload, kind)` constructor with kind 9, then sets the flag.
     */
    constructor(config: ConfigHolder, failed: Boolean) : this(config, 9) {
        this.failed = failed
    }

    constructor(writer: JsonWriter) {
        kind = 3
        payload = writer
        failed = true
    }

    constructor(holder: SignInResultHolder, activityHolder: MultiTypeHolder) {
        kind = 6
        failed = false
        payload = activityHolder
    }

    companion object {
        /**
         * Because `failed` is true, `logBillingEvent` on this instance always returns early with
         * the skip message.
         */
        @JvmField
        val DISABLED: ZoomRangeState = ZoomRangeState(true, null, null)

        @JvmStatic
        fun fromMessage(message: String): ZoomRangeState {
            return ZoomRangeState(false, message, null)
        }

        @JvmStatic
        fun fromException(message: String, cause: Exception): ZoomRangeState {
            return ZoomRangeState(false, message, cause)
        }
    }

    /**
     * Any `Throwable` from the payload cast or from the call itself is caught and reported through
     * `zze.zzl`, so billing logging never throws to the caller.
     */
    fun logBillingEvent(event: zzlk) {
        if (failed) {
            zze.zzl("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            (payload as BillingClientHolder).logBillingEvent(BillingEvent(event, null))
        } catch (e: Throwable) {
            zze.zzl("BillingLogger", "logging failed.")
        }
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {}

    /**
     * With `failed` false, the caller's callback is returned unchanged. Otherwise a
     * `DeferredCallback` is created, its future is recorded in the shared list, and a
     * `TaskRunnable` listener is attached on the direct executor. The result combines the
     * placeholder first and then the original callback, which is included even when it is null.
     */
    fun wrapCaptureCallback(callback: CameraCaptureSession.CaptureCallback?): CameraCaptureSession.CaptureCallback? {
        var result = callback
        if (failed) {
            val placeholder = DeferredCallback(3)
            val future = placeholder.future as ListenableTask<*>
            (payload as MutableList<ListenableTask<*>>).add(future)
            future.addListener(TaskRunnable(11, this, placeholder, future), ExecutorUtils.directExecutor())
            val list = Arrays.asList<CameraCaptureSession.CaptureCallback?>(placeholder, callback)
            result = CombinedCaptureCallback(list)
        }
        return result
    }

    val isFailed get() = failed

    /**
     * `failed` acts as a re-entry guard here. It is set before the menu popup is dismissed and the
     * callback is notified, so a nested `closePanel` caused by those steps returns at once. It is
     * cleared afterwards.
     */
    override fun closePanel(
        menu: MenuBuilder,
        allMenusAreClosing: Boolean
    ) {
        val panel = payload as PanelHost
        if (failed) return
        failed = true
        val menuView: ActionMenuView? = panel.host.toolbar.menuView
        if (menuView != null) {
            val presenter = menuView.h0
            if (presenter != null) {
                presenter.j()
                val popup = presenter.f0
                if (popup != null && popup.b()) {
                    popup.i.dismiss()
                }
            }
        }
        panel.callback.onPanelClosed(108, menu)
        failed = false
    }

    /**
     * This is the upper bound of the stored range; a range of [1.0, 10.0] gives 10.0 here and 1.0
     * from `minZoom`.
     */
    override val maxZoom: Float get() = (payload as Range<Float>).upper

    /**
     * Works on a snapshot of the shared list, so tasks added later are not part of the returned
     * task. An empty list short-circuits to `EmptyTask.EMPTY`.
     */
    fun combineCallbacks(): ListenableTask<*> {
        val callbackList = payload as List<*>
        if (callbackList.isEmpty()) {
            return EmptyTask.EMPTY
        }
        val list = ArrayList(callbackList)
        val tasks = TaskCollection(
            ArrayList(list),
            false,
            ExecutorUtils.directExecutor()
        )
        val function = ResultFunction(29)
        val executor = ExecutorUtils.directExecutor()
        return FutureUtils.wrap(FutureUtils.transform(tasks, FunctionAdapter(function), executor))
    }

    /**
     * Always writes a zoom ratio of 1.0. The settings override is added only when the camera
     * reported support in the constructor, which requires API 34.
     */
    override fun applyZoomRatio(d: CaptureRequestBuilder) {
        d.set(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)
        if (failed && Build.VERSION.SDK_INT >= 34) {
            d.set(
                CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM
            )
        }
    }

    override val minZoom: Float get() = (payload as Range<Float>).lower

    // Decides the direction from the first strong character among the first `start` characters.
    fun checkDirectionality(text: CharSequence?, start: Int): Boolean {
        // The text must be non-null, `start` must be non-negative, and `start` must not exceed the
        // length; otherwise `Logger.invalidArgument()` runs and the result is false. A null
        // payload skips the scan and returns the flag.
        if (text != null && start >= 0 && text.length - start >= 0) {
            if (payload == null) return isFailed
            // The value 2 means no strong character has been seen yet. The loop stops at the first
            // character that maps to 0 (right-to-left) or 1 (left-to-right).
            var result = 2
            var i = 0
            while (i < start && result == 2) {
                val directionality = Character.getDirectionality(text[i])
                DirectionHeuristics.DEFAULT
                result = when (directionality) {
                    Character.DIRECTIONALITY_LEFT_TO_RIGHT -> 1
                    Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC -> 0

                    Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> 1

                    Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> 0

                    else -> 2
                }
                i++
            }
            // For example, text starting with a Latin letter yields 1 and false, and text of only
            // digits stays at 2 and falls back to `isFailed`.
            if (result == 0) {
                return true
            }
            if (result != 1) {
                return isFailed
            }
            return false
        }
        Logger.invalidArgument()
        return false
    }

    fun logToFile(
        level: Int,
        tag: String,
        message: String,
        throwable: Throwable?
    ) {
        // Nothing happens unless the flag is set. Console output goes through the logcat adapter
        // only for level ordinals 1 (warning) and 2 (error); other levels are written only to the
        // file.
        if (failed) {
            val log = CommonUtils.concat(tag, " : ", message)
            when (CommonUtils.ordinalOf(level)) {
                1 -> SentryLogcatAdapter.w("Helpshift", log, throwable)
                2 -> SentryLogcatAdapter.e("Helpshift", log, throwable)
            }
            val logger = payload as LogCollector?
            if (logger != null) {
                val logFile = logger.logFile
                // The time and thread id are taken here, on the caller's thread, before the work
                // is handed to the executor.
                val timestamp = System.currentTimeMillis()
                val threadId = Thread.currentThread().id
                // The append-mode stream is opened lazily once and cached on the collector. If
                // opening fails, the message is reported and not queued.
                if (logger.stream == null) {
                    try {
                        logger.stream = a_2.d(logFile, FileOutputStream(logFile, true), true)
                    } catch (e: Exception) {
                        SentryLogcatAdapter.e(
                            "Heplshift_LogCollector",
                            "Error opening debug log file: " + logFile.absolutePath,
                            e
                        )
                        return
                    }
                }
                try {
                    logger.executor.submit(LogTask(logger, timestamp, threadId, level, log, throwable))
                } catch (e: Exception) {
                    SentryLogcatAdapter.e("Heplshift_LogCollector", "Error submitting to executor", e)
                    return
                }
            }
        }
    }

    /**
     * Builds a bullet list in which each nullable setting appears only when present. The last
     * bullet always appears, treating a null value as "no". The header and a blank line come first
     * only when the flag is set.
     */
    fun buildDebugInfo(): HelpSection {
        val store = payload as ChatStore
        val strings = store.strings as HelpStrings
        val contentBuilder = StringBuilder()
        if (failed) {
            contentBuilder.append(strings.header).append("\n\n")
        }
        store.enabled?.let {
            val answer = if (it) strings.yes else strings.no
            contentBuilder.append("""${StringUtils.concat("• ", strings.labelA, ": ", answer, "\n")}""")
        }
        store.count?.let { num ->
            val duration = strings.formatDuration(num)
            contentBuilder.append("• ${strings.labelB}: $duration").append("\n")
        }
        store.active?.let {
            val answer = if (it) strings.yes else strings.no
            contentBuilder.append("• ${strings.labelC}: $answer").append("\n")
        }
        contentBuilder.append("• ${strings.labelD}: ${if (store.confirmed == true) strings.yes else strings.no}")
        val title = strings.footerTitle
        val content = contentBuilder.toString()
        val disclosure = store.disclosure as ConsentDisclosureObject?
        val url = store.url
        val found = if (url != null) {
            val trimmed = url.trim()
            if (!trimmed.isBlank()) {
                if (trimmed.contains("://")) trimmed.replace(
                    "http://",
                    "https://"
                ) else "https://$trimmed"
            } else {
                trimmed
            }
        } else {
            null
        }
        // A null disclosure counts as empty. The attachment is built when the disclosure has
        // entries or the link is non-blank; the entry list stays null when there is no disclosure.
        val empty = disclosure?.a?.isEmpty() ?: true
        var doc: AttachmentInfo? = null
        if (!empty || found != null && !found.isBlank()) {
            val linkTitle = strings.linkTitle
            var list: ArrayList<*>? = null
            if (disclosure != null) {
                list = DisclosureListBuilder(disclosure, strings, ConsentUtils.INSTANCE).build()
            }
            doc = AttachmentInfo(linkTitle, found, list)
        }
        return HelpSection(title, ContentInfo2(content, doc))
    }

    fun reset() {
        failed = false
    }

    /**
     * Each integer `append` method writes the decimal text of the value widened to `Long`, so a
     * byte of -5 becomes "-5".
     */
    fun appendByte(value: Byte) {
        (payload as JsonWriter).write(value.toLong().toString())
    }

    fun appendChar(c: Char) {
        val writer = payload as JsonWriter
        // Reserves one slot at the current position, stores the character there, then advances the
        // position by one.
        writer.ensureCapacity(writer.position, 1)
        (writer.buffer as CharArray)[writer.position++] = c
    }

    override fun onAttach() {}

    override fun applyWindowInsets(
        view: View,
        insets: InsetsCompatHolder,
        padding: PaddingInfo
    ): InsetsCompatHolder {
        // Reads the inset sets of types 7 and 32; the second is used only when the flag is set.
        val systemInsets = insets.impl.getInsets(7)
        val gestureInsets = insets.impl.getInsets(32)
        val bsb = payload as BottomSheetBehavior<*>
        bsb.v = systemInsets.top
        val isRtl = ViewHelper.isLayoutRtl(view)
        var newPaddingBottom = view.paddingBottom
        var newPaddingLeft = view.paddingLeft
        var newPaddingRight = view.paddingRight
        // In right-to-left layouts, start and end padding swap sides. For example, with end
        // padding 8 and a left inset of 24, the left padding becomes 32.
        if (bsb.n) {
            bsb.u = insets.bottom()
            newPaddingBottom = bsb.u + padding.bottom
        }
        if (bsb.o) {
            newPaddingLeft = (if (isRtl) padding.end else padding.start) + systemInsets.left
        }
        if (bsb.p) {
            newPaddingRight = (if (isRtl) padding.start else padding.end) + systemInsets.right
        }
        val vmlp = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginsChanged = false
        if (bsb.r && vmlp.leftMargin != systemInsets.left) {
            vmlp.leftMargin = systemInsets.left
            marginsChanged = true
        }
        if (bsb.s && vmlp.rightMargin != systemInsets.right) {
            vmlp.rightMargin = systemInsets.right
            marginsChanged = true
        }
        if (bsb.t && vmlp.topMargin != systemInsets.top) {
            vmlp.topMargin = systemInsets.top
            marginsChanged = true
        }
        // The layout params are reassigned only when a margin actually changed, which avoids a
        // needless new layout pass.
        if (marginsChanged) {
            view.layoutParams = vmlp
        }
        view.setPadding(newPaddingLeft, view.paddingTop, newPaddingRight, newPaddingBottom)
        // Every branch returns the insets unchanged; the branches differ only in whether `bsb.l`
        // is updated and whether `bsb.H()` is called.
        if (failed) {
            bsb.l = gestureInsets.bottom
            bsb.H()
            return insets
        } else if (bsb.n) {
            bsb.H()
            return insets
        }
        return insets
    }

    override fun onSignInResult(result: Any?) {
        val holder = payload as MultiTypeHolder
        // The cast requires the result to be null or a `Void`. The activity is then given the
        // result stored in its own fields, finished, and the flag is set.
        result as Void?
        val activity = holder.value as SignInHubActivity
        activity.setResult(activity.e, activity.f)
        activity.finish()
        failed = true
    }

    fun onStart() {}

    fun appendInt(i: Int) {
        (payload as JsonWriter).write(i.toLong().toString())
    }

    fun onResume() {}

    fun appendLong(l: Long) {
        (payload as JsonWriter).write(l.toString())
    }

    fun onPause() {}

    fun appendShort(s: Short) {
        (payload as JsonWriter).write(s.toLong().toString())
    }

    /**
     * Forwards to the panel callback with 108 and always reports the menu as handled.
     */
    override fun onMenuOpened(
        menu: MenuBuilder
    ): Boolean {
        (payload as PanelHost).callback.onMenuOpened(108, menu)
        return true
    }

    fun cancelAll() {
        // Iterates over a copy, so the shared list may change while tasks are cancelled. The
        // shared list itself is not cleared here.
        val fifo = LinkedList(payload as List<*>)
        while (fifo.isNotEmpty()) {
            val task = fifo.poll() as ListenableTask<*>
            Objects.requireNonNull(task)
            task.cancel(true)
        }
    }

    override fun toString(): String {
        // Only kind 6 shows its holder's text; all other kinds use the default object text.
        return when (kind) {
            6 -> (payload as MultiTypeHolder).toString()
            else -> super.toString()
        }
    }

    /**
     * Fast path: it reserves room for the string plus two quotes, writes the opening quote,
     * bulk-copies the raw characters and then scans them. If nothing needs escaping, only the
     * closing quote is added.
     */
    fun appendQuoted(s: String) {
        val writer = payload as JsonWriter
        val requiredSize = s.length + 2
        writer.ensureCapacity(writer.position, requiredSize)
        val out = writer.buffer as CharArray
        val quotePos = writer.position
        val firstChar = quotePos + 1
        out[quotePos] = '"'
        val length = s.length
        s.toCharArray(out, firstChar, 0, length)
        val end = length + firstChar

        // The string was copied unescaped; from the first character that needs escaping on,
        // the rest is written again character by character.
        for (i in firstChar until end) {
            val ch = out[i]
            val escapes = JsonEscapes.escapeCodes
            // A zero code means the character is written as is. Code 1 takes its text from
            // `escapeStrings`, and any other code is written as a backslash followed by that code
            // as a character.
            if (ch.code < escapes.size && escapes[ch.code].toInt() != 0) {
                // The slow path restarts at the first flagged character, overwriting the raw copy
                // from there on. For a three-character string with a two-character escape in the
                // middle, written at position 0, the closing quote lands at 5 and the position
                // ends at 6.
                var p = i
                for (index in (i - firstChar) until s.length) {
                    // Growing the buffer may replace it, so the slow path reads `writer.buffer` again
                    // after each capacity check instead of using `out`.
                    writer.ensureCapacity(p, 2)
                    val charAt = s[index]
                    val codes = JsonEscapes.escapeCodes
                    if (charAt.code < codes.size) {
                        val code = codes[charAt.code].toInt()
                        if (code != 0) {
                            if (code == 1) {
                                val string = JsonEscapes.escapeStrings[charAt.code]!!
                                writer.ensureCapacity(p, string.length)
                                string.toCharArray(writer.buffer as CharArray, p, 0, string.length)
                                p += string.length
                                writer.position = p
                                continue
                            }
                            val buffer = writer.buffer as CharArray
                            buffer[p] = '\\'
                            buffer[p + 1] = code.toChar()
                            p += 2
                            writer.position = p
                            continue
                        }
                    }
                    (writer.buffer as CharArray)[p] = charAt
                    p++
                }
                writer.ensureCapacity(p, 1)
                (writer.buffer as CharArray)[p] = '"'
                writer.position = p + 1
                return
            }
        }
        // No escape was needed, so the closing quote goes right after the copied characters.
        out[end] = '"'
        writer.position = end + 1
    }
}
