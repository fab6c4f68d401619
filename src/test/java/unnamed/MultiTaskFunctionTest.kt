/*
 * Drives MultiTaskFunction, which picks a case from its integer id and runs it on a payload. The
 * cases cover consent setup and session clearing, consent stack sorting, view sizes, banner
 * variant reads, serialization descriptors and hashes, generic runners and factories,
 * screen-replay helpers and video encoder formats. Each test builds the payload a case expects and
 * checks the value or side effect it returns. Robolectric supplies the context, shared
 * preferences, the main looper and media codec lists.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.util.Log
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.ui.components.cards.UCCardSections
import com.usercentrics.sdk.ui.components.links.UCLink
import io.sentry.ILogger
import io.sentry.m6
import java.io.File
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.Transient
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiTaskFunctionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds a MultiTaskFunction for one payload and case id and invokes it at once.
     */
    private fun run(payload: Any?, id: Int) = MultiTaskFunction(payload, id).invoke()

    @Test
    fun consentCasesInitializeClearSortStacksMeasureAndReadTheVariant() {
        // Case 19 initializes with these options, and it has to come first because the session
        // clear below needs an initialized instance.
        run(Action0(11, UsercentricsOptions("settings", "en", "1", 0L, LogLevel.NONE, null, false, null, 0L), context), 19)
        // The callback constructor runs the clear and reports success only through the log line
        // checked next.
        assertEquals(Unit, MultiTaskFunction(SdkLocator.instance(), object : SessionCallback {}).invoke())
        assertTrue(ShadowLog.getLogsForTag("Logger").any { it.msg == "Clear User Session finished with success" })

        val stacks = listOf(TCFStack(5, listOf(2), listOf()), TCFStack(3, listOf(1), listOf()), TCFStack(4, listOf(2), listOf(1)))
        val data = TCFData(listOf(TCFPurpose(1, true), TCFPurpose(2, null)), listOf(TCFSpecialFeature(1, true)), stacks, listOf())
        val sorted = run(TcfContentHolder(data), 10) as List<*>
        // Stacks come back sorted by ascending id: 5, 3, 4 becomes 3, 4, 5.
        assertEquals(listOf(3, 4, 5), sorted.map { (it as SelectableStack).stack.c })
        // With purpose 1 flagged true, purpose 2 null and special feature 1 true, stacks 3
        // (purpose 1) and 4 (special feature 1) are flexible, and stack 5 (purpose 2 only) is not.
        assertEquals(listOf(true, true, false), sorted.map { (it as SelectableStack).isFlexible })

        // Cases 11, 12 and 15 return fixed sizes for the popup, card sections and cards views.
        assertEquals(listOf(16, 12, 8), listOf(run(FirstLayerPopupView(context), 11), run(UCCardSections(context), 12), run(FirstLayerCardsView(context), 15)))
        val link = UCLink(context)
        // Case 16 returns the link's first child view.
        assertSame(link.getChildAt(0), run(link, 16))
        var acted = false
        run(UiAction { acted = true }, 14)
        assertTrue(acted)

        val prefs = context.getSharedPreferences("variant", Context.MODE_PRIVATE)
        val provider = BannerVariantProvider(DataRepository(LocalStorage(prefs)))
        prefs.edit().putString("ui_variant", "popupBottom").commit()
        // The stored camel-case name comes back as the upper-case constant name.
        assertEquals("POPUP_BOTTOM", run(provider, 17))
        // A second read returns "predefined" rather than the stored variant again.
        assertEquals("predefined", run(provider, 17))
        prefs.edit().putString("ui_variant", " ").commit()
        // A blank value also yields "predefined", and the key is left in storage.
        assertEquals("predefined", run(provider, 17))
        assertTrue(prefs.contains("ui_variant"))
        prefs.edit().putString("ui_variant", "banner").commit()
        // A name that matches no variant throws instead of falling back.
        assertThrows(IllegalArgumentException::class.java) { run(provider, 17) }
    }

    @Test
    fun serializationCasesBuildUnitAndPolymorphicDescriptorsAndHash() {
        val marks = listOf<Annotation>(Transient())
        // Case 4 builds an object descriptor named kotlin.Unit that carries the given annotations.
        val unit = run(SerialFieldHolder(marks), 4) as SerialDescriptor
        assertEquals("kotlin.Unit", unit.serialName)
        assertEquals(StructureKind.OBJECT, unit.kind)
        assertEquals(marks, unit.annotations)

        // Case 5 wraps the class in an open polymorphic descriptor whose two elements are "type"
        // and "value".
        val polymorphic = run(PolymorphicHolder(String::class, marks), 5) as ContextDescriptor
        assertEquals("kotlinx.serialization.Polymorphic<String>", polymorphic.serialName)
        assertEquals(PolymorphicKind.OPEN, polymorphic.kind)
        assertEquals(listOf("type", "value"), List(polymorphic.elementsCount) { polymorphic.getElementName(it) })
        assertEquals(String::class, polymorphic.kClass)

        fun built(name: String) = BuiltDescriptor(buildClassSerialDescriptor("P") { element<Int>(name) })
        // Case 9's result ignores element names, so descriptors that differ only in "a" versus "b"
        // give equal values.
        assertEquals(run(built("a"), 9), run(built("b"), 9))
        // Changing an element's type from Int to String changes the value.
        assertNotEquals(run(built("a"), 9), run(BuiltDescriptor(buildClassSerialDescriptor("P") { element<String>("a") }), 9))
    }

    @Test
    fun genericCasesRunTheirTargets() {
        val connection = URL("http://127.0.0.1:9/").openConnection() as HttpURLConnection
        // Case 0 returns Unit once it has run on the connection.
        assertEquals(Unit, run(connection, 0))
        var made = 0
        // Case 1 runs the inner function, which calls the lazy factory exactly once.
        assertEquals(Unit, run(MultiTaskFunction(LazyHolder { ++made }, 7), 1))
        assertEquals(1, made)
        // Case 2 returns the held state as it is.
        assertEquals(2, run(StateHolder(2), 2))
        val handed = ArrayList<Runnable>()
        // Case 3 hands exactly one IndexedTask to the runner.
        run(TaskRunner { handed.add(it) }, 3)
        assertTrue(handed.single() is IndexedTask)
        val dir = context.filesDir
        // Case 6 returns the absolute file when the name ends in preferences_pb.
        assertEquals(File(dir, "a.preferences_pb").absoluteFile, run({ File(dir, "a.preferences_pb") }, 6))
        // A file without that ending yields null.
        assertNull(run({ File(dir, "a") }, 6))
        assertEquals(mapOf("k" to 1), run(InputData(mapOf("k" to 1)), 8))
        assertEquals("shown", run(LazyOwner(lazy { Presenter { "shown" } }), 13))
        var posted = false
        run(Runnable { posted = true }, 18)
        // A null payload is accepted by case 18; only the real runnable sets the flag when the
        // looper is drained.
        run(null, 18)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(posted)
        // Case 21 joins three parts as high << 64 + mid << 32 + low; for 1, 2, 3 that is
        // 18446744073709551616 + 8589934592 + 3 = 18446744082299486211.
        assertEquals(BigInteger.ONE.shiftLeft(64) + BigInteger.valueOf(2L shl 32) + BigInteger.valueOf(3), run(LargeNumberParts(1, 2, 3), 21))
    }

    @Test
    fun replayCasesSetFlagScaleDrawAndFormatTheEncoder() {
        val state = io.sentry.android.replay.w()
        // Case 22 sets the flag d of its state object.
        run(state, 22)
        assertTrue(state.d.get())
        // Case 23 returns a Matrix whose x and y scales are the two given numbers.
        val values = FloatArray(9).also { (run(io.sentry.android.replay.screenshot.c(0.5f, 2f), 23) as Matrix).getValues(it) }
        assertEquals(listOf(0.5f, 2f), listOf(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y]))
        // Case 24 returns a Canvas whose width is the first number.
        assertEquals(4, (run(io.sentry.android.replay.util.e(4, 3), 24) as android.graphics.Canvas).width)

        val avc = MediaFormat.MIMETYPE_VIDEO_AVC
        // Registers an encoder for the video format with a single profile and level, so case 25
        // has a codec to query.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("enc").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createVideoFormat(avc, 320, 240)).setColorFormats(intArrayOf(1))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply { profile = 1; level = 1 })).build()).build())
        val logged = ArrayList<String>()
        val options = m6().apply { logger = ILogger { _, message, _ -> logged.add(message) } }
        fun encode(codec: MediaCodec?) = run(io.sentry.android.core.d(options, io.sentry.android.replay.video.a_2(320, 240, 10f, 100_000, avc), codec), 25) as MediaFormat
        // With no codec, case 25 keeps the configured width and bit rate and sets an I-frame
        // interval of 6.
        val unread = encode(null)
        assertEquals(listOf(320, 100_000, 6), listOf(MediaFormat.KEY_WIDTH, MediaFormat.KEY_BIT_RATE, MediaFormat.KEY_I_FRAME_INTERVAL).map { unread.getInteger(it) })
        // With the registered encoder the requested 100000 bit rate comes back as 64000.
        assertEquals(64_000, encode(MediaCodec.createByCodecName("enc")).getInteger(MediaFormat.KEY_BIT_RATE))
        // Both paths log a warning: the missing codec first, then the unsupported setting.
        assertTrue(logged[0].startsWith("Could not retrieve") && logged[1].startsWith("Encoder doesn't support"))
    }
}
