/*
 * Bundles many unrelated zero-argument actions into one Function0. The constructor stores a
 * payload and an integer id, and invoke() switches on that id, casts the payload to the type its
 * branch expects and runs that branch's work. The branches release a connection, run callbacks,
 * read UI dimensions, build serialization descriptors, read a stored UI variant and set up a video
 * encoder format. If the payload's type does not match its id, the cast throws ClassCastException,
 * so callers must pair each id with the right payload type. Any id not listed falls through to the
 * final branch, and branches run only for their effects return Unit.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.sellerex.titan.usercentrics.UsercentricsSDK
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.components.cards.UCCardSections
import com.usercentrics.sdk.ui.components.links.UCLink
import java.io.File
import java.math.BigInteger
import java.net.HttpURLConnection
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/**
 * Runs one of several small actions on [payload], chosen by [id].
 */
class MultiTaskFunction(val payload: Any?, val id: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Binds the holder to id 20, so invoke always runs the session-clearing branch.
     */
    constructor(holder: MediationHolder, callback: SessionCallback) : this(holder, 20)

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Each branch starts with a cast of payload, which also smart-casts it for the lines after
        // it; id is fixed at construction, so every call runs the same branch.
        return when (id) {
            20 -> {
                payload as MediationHolder
                payload.container.logger().log("Clear User Session finished with success", null)
                UsercentricsSDK.ignoreReadyStatus(payload.readyStatus())
                Unit
            }

            0 -> {
                payload as HttpURLConnection
                payload.disconnect()
            }

            10 -> {
                payload as TcfContentHolder
                val data = payload.tcfData
                // The stacks are sorted with IndexedComparator key 17, so the returned list
                // follows that order and not the input order.
                val sortedStacks = data.e.sortedWith(IndexedComparator(17))

                // A stack is flexible when any entry of data.b whose c is in stack.d, or any entry
                // of data.c whose c is in stack.e, has e equal to true. A null e counts as false
                // because of the == true test.
                sortedStacks.map { stack: TCFStack ->
                    val isFlexible =
                        data.b.filter { stack.d.contains(it.c) }
                            .any { it.e == true } ||
                                data.c.filter { stack.e.contains(it.c) }
                                    .any { it.e == true }

                    SelectableStack(isFlexible, stack)
                }.let { it.toList() }
            }

            9 -> {
                payload as BuiltDescriptor
                // The hash is derived from the descriptor together with its element descriptors.
                DescriptorUtils.hashCodeOf(payload, payload.elementDescriptors)
            }

            14 -> {
                payload as UiAction
                payload.invoke()
                Unit
            }

            12 -> {
                payload as UCCardSections
                // getDimension gives a float pixel value and toInt drops the fraction, so 12.7
                // becomes 12.
                payload.context.resources.getDimension(R.dimen.ucCardVerticalMargin)
                    .toInt()
            }

            3 -> {
                payload as TaskRunner
                // Passes a new IndexedTask with key 1 and nulls for the other three arguments; the
                // branch returns Unit whatever execute returns.
                payload.execute(IndexedTask(1), null, null, null)
                Unit
            }

            11 -> {
                payload as FirstLayerPopupView
                payload.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerPopupMargin)
            }

            15 -> {
                payload as FirstLayerCardsView
                payload.resources.getDimensionPixelOffset(R.dimen.ucFirstLayerCardsVerticalMargin)
            }

            16 -> {
                payload as UCLink
                // Like any findViewById call, this returns null when no child has the id
                // ucLinkText.
                payload.findViewById<UCTextView>(R.id.ucLinkText)
            }

            7 -> {
                payload as LazyHolder
                payload.factory.create()
            }

            18 -> {
                // The payload is wrapped without a cast and posted to the shared scheduler, so its
                // work runs later and not inside invoke.
                Scheduler.instance.post(PendingTask(payload))
                Unit
            }

            5 -> {
                payload as PolymorphicHolder
                val baseClass = payload.baseClass
                // Builds an open polymorphic descriptor with no type parameters. DispatchLambda id
                // 13 fills in its elements on the builder, and the result is then paired with the
                // base class in a ContextDescriptor.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    *arrayOf<SerialDescriptor>()
                ) { DispatchLambda(payload, 13).invoke(this) }
                ContextDescriptor(descriptor, baseClass)
            }

            19 -> {
                payload as Action0
                payload.invoke()
                Unit
            }

            21 -> {
                // Joins the three parts into one number, 32 bits apart
                payload as LargeNumberParts
                // For example, high=1, middle=2, low=3 gives 1·2^64 + 2·2^32 + 3.
                BigInteger.valueOf(payload.high)
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(payload.middle))
                    .shiftLeft(32)
                    .or(BigInteger.valueOf(payload.low))
            }

            8 -> {
                payload as InputData
                InputMapper.map(payload)
            }

            22 -> {
                payload as io.sentry.android.replay.w
                payload.d.set(true)
            }

            6 -> {
                payload as () -> Any?
                val file = payload.invoke() as File
                // A name with no dot gets the default extension and takes the error path. Only a
                // last extension exactly equal to preferences_pb is accepted, so
                // data.preferences_pb.bak is rejected.
                val extension = file.name.substringAfterLast('.', "")
                when (extension) {
                    "preferences_pb" -> file.absoluteFile
                    else -> {
                        // If this report returns normally, the branch yields null instead of a
                        // file.
                        ErrorUtils.fileError(file, "File extension for file: ", " does not match required extension for Preferences file: preferences_pb")
                        null
                    }
                }
            }

            23 -> {
                payload as io.sentry.android.replay.screenshot.c
                val matrix = Matrix()
                val scale = payload.d
                // Scales an identity matrix by the two values read from payload.d, so the result
                // only stretches x and y by those factors.
                matrix.preScale(scale.c, scale.d)
                matrix
            }

            24 -> {
                payload as io.sentry.android.replay.util.e
                // Each call creates a new Canvas over the value held in payload.a.
                Canvas(payload.a.value)
            }

            17 -> {
                payload as BannerVariantProvider
                val storage = payload.repository.storage
                // A stored value is used only if CommonUtils turns it into an enum name; otherwise
                // the key stays stored and the result is predefined.
                val stored = storage.preferences.getString("ui_variant", null)
                var variant: UiVariant? = null
                if (stored != null) {
                    val name = CommonUtils.toEnumName(stored)
                    if (name != null) {
                        // The stored value is read once and then dropped
                        storage.removeKey("ui_variant")
                        // valueOf throws IllegalArgumentException when the name matches no
                        // UiVariant constant, and by then the key has already been removed.
                        variant = UiVariant.valueOf(name)
                    }
                }
                // With nothing stored the result is predefined; a stored value that maps to a
                // constant returns that constant's name.
                variant?.name ?: "predefined"
            }

            13 -> {
                payload as LazyOwner
                // Reading value forces the lazy, so the presenter may be created here on first
                // use.
                val presenter = (payload.lazyValue as Lazy<*>).value as Presenter
                presenter.resolve()
            }

            2 -> {
                payload as StateHolder
                payload.state.value
            }

            1 -> {
                payload as MultiTaskFunction
                // Runs a nested MultiTaskFunction and discards its result.
                payload.invoke()
                Unit
            }

            4 -> {
                val holder = payload as SerialFieldHolder
                val typeParameters = arrayOf<SerialDescriptor>()
                val kind = StructureKind.OBJECT
                val builder = DispatchLambda(holder, 11)
                // Builds an object-kind descriptor named kotlin.Unit with no type parameters, and
                // DispatchLambda id 11 fills in its elements.
                buildSerialDescriptor("kotlin.Unit", kind, *typeParameters) { builder.invoke(this) }
            }

            else -> {
                payload as io.sentry.android.core.d

                val videoConfig = payload.b as io.sentry.android.replay.video.a_2
                val sentryClient = payload.a as io.sentry.m6

                val mimeType = videoConfig.f
                var bitRate = videoConfig.e

                // A failure while querying codec capabilities is only logged, and the requested
                // bit rate is then used unchanged.
                try {
                    val codec = payload.c_2 as MediaCodec
                    val capabilities = codec.codecInfo.getCapabilitiesForType(mimeType)
                        .videoCapabilities
                    if (!capabilities.bitrateRange.contains(bitRate)) {
                        sentryClient.logger.k(
                            io.sentry.SentryLevel.DEBUG,
                            "Encoder doesn't support the provided bitRate: $bitRate, the value will be clamped to the closest one"
                        )
                        // clamp moves an out-of-range value to the nearest bound; with a range of
                        // 100000..20000000, a request of 50000 becomes 100000.
                        bitRate = capabilities.bitrateRange.clamp(bitRate)
                    }
                } catch (e: Throwable) {
                    sentryClient.logger.d(
                        io.sentry.SentryLevel.DEBUG,
                        "Could not retrieve MediaCodec info",
                        e
                    )
                }

                val newMediaFormat = MediaFormat.createVideoFormat(
                    mimeType, videoConfig.b, videoConfig.c
                ).apply {
                    // COLOR_FormatSurface makes the encoder take its frames from an input Surface
                    // rather than from byte buffers.
                    setInteger(
                        MediaFormat.KEY_COLOR_FORMAT,
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                    )
                    setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
                    setFloat(MediaFormat.KEY_FRAME_RATE, videoConfig.d)
                    // KEY_I_FRAME_INTERVAL is measured in seconds, so a key frame is requested
                    // every 6 seconds.
                    setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6)
                }

                newMediaFormat
            }
        }
    }
}
