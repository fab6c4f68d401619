/*
 * Returns a value chosen by caseIndex, always casting source to the type that case expects. Most
 * cases read one entry from a map-backed data object through MapAccess.valueFor, using a key taken
 * by position from that class's properties list. The entry is then converted: a list of maps into
 * models, a string into an enum value or a UUID, or a nested map into a data object. A missing
 * entry gives null. A source of the wrong type makes the cast throw ClassCastException.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.activity.ComponentActivity

import com.sellerex.id.scid_plugin.platform_interface.PackageValidation

import java.util.UUID

/**
 * Both fields are fixed at construction, so an instance gives the same kind of result on every
 * call.
 */
class ProviderSupplier(@JvmField val source: Any?, @JvmField val caseIndex: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> ArrayWrapper(source as Array<out Any?>)
        1 -> {
            val activity = source as ComponentActivity
            // The result of this case is always null, so callers get no value from it.
            activity.reportFullyDrawn()
            null
        }
        // The key is the name of the sixth ItemListData property, and each list element must be a
        // string-keyed map. A missing entry gives null, not an empty list.
        2 -> MapAccess.valueFor((source as ItemListData).map, ItemListData.properties[5].name)?.let { value ->
            (value as List<Map<String, Any?>>).map { ItemData(it).toModel() }
        }
        // Works like case 2 but reads the list from ItemGroupData.
        3 -> MapAccess.valueFor((source as ItemGroupData).map, ItemGroupData.properties[5].name)?.let { value ->
            (value as List<Map<String, Any?>>).map { ItemData(it).toModel() }
        }
        // Matching is exact and case-sensitive. For example, "nonLinear" gives NonLinear, while
        // "Linear", any unknown string or a missing entry gives null.
        4 -> (MapAccess.valueFor((source as CreativeData).map, CreativeData.properties[2].name) as String?)?.let { value ->
            when {
                value == "companion" -> CreativeType.Companion
                value == "linear" -> CreativeType.Linear
                value == "nonLinear" -> CreativeType.NonLinear
                else -> null
            }
        }
        // Like case 4: only "audio" and "video" map to a MediaType, and anything else gives null.
        5 -> (MapAccess.valueFor((source as PlayerData).map, PlayerData.properties[7].name) as String?)?.let { value ->
            when {
                value == "audio" -> MediaType.Audio
                value == "video" -> MediaType.Video
                else -> null
            }
        }
        // Reads the "player" key straight from the raw map, without MapAccess. A value that is not
        // a map throws ClassCastException.
        6 -> (source as Map<String, Any?>)["player"]?.let { value ->
            value as Map<String, Any?>
            PlayerData(value)
        }
        7 -> MapAccess.valueFor((source as ConfigurationData).map, ConfigurationData.properties[6].name)?.let { value ->
            (value as List<Map<String, Any?>>).map { ConfigurationEntry(it).toModel() }
        }
        8 -> (source as PackageValidation).isValid
        // UUID.fromString throws IllegalArgumentException on a malformed string, while a missing
        // entry gives null.
        9 -> (MapAccess.valueFor((source as IdentifierData).map, IdentifierData.properties[1].name) as String?)?.let {
            UUID.fromString(it)
        }
        10 -> {
            val holder = source as ValueHolder

            // The Activity in second is preferred. first is cast to Context only when second is
            // null.
            val caller = holder.second as Activity?

            MessageBuilder.concat((caller ?: holder.first as Context).packageName, ".flutter.share_provider")
        }
        11 -> {
            val value = source as ConfigurationSource
            // A missing or non-map "configuration" entry makes the non-null cast throw.
            ConfigurationData(value.map["configuration"] as Map<String, Any?>)
        }
        else -> {
            // Handles every index not listed above, including negative ones.
            val values = MapAccess.valueFor((source as ContentData).map, ContentData.properties[11].name) as Map<String, Any?>?

            if (values !== null) {
                val data = AttributeData(values)
                val attributes = AttributeSet()
                val props = AttributeData.properties
                val map = data.map

                // Looks up property i of AttributeData in the attribute map.
                fun valueAt(i: Int) = MapAccess.valueFor(map, props[i].name)

                (valueAt(0) as String?)?.let { attributes.first = StringAttribute(it, 0) }
                (valueAt(1) as String?)?.let { attributes.second = StringAttribute(it, 0) }
                (valueAt(2) as String?)?.let { attributes.third = StringAttribute(it, 0) }
                (valueAt(3) as String?)?.let { attributes.fourth = StringAttribute(it, 0) }
                (valueAt(4) as String?)?.let { attributes.fifth = StringAttribute(it, 0) }
                (valueAt(5) as String?)?.let { attributes.sixth = StringAttribute(it, 0) }
                (valueAt(6) as String?)?.let { attributes.seventh = StringAttribute(it, 0) }
                (valueAt(7) as String?)?.let { attributes.eighth = StringAttribute(it, 0) }
                (valueAt(8) as String?)?.let { attributes.ninth = StringAttribute(it, 3) }
                (valueAt(9) as String?)?.let { attributes.tenth = StringAttribute(it, 4) }
                (valueAt(10) as String?)?.let { attributes.eleventh = StringAttribute(it, 1) }
                (valueAt(11) as String?)?.let { attributes.twelfth = StringAttribute(it, 2) }
                (valueAt(12) as Int?)?.let { attributes.thirteenth = IntAttribute(it) }
                (valueAt(13) as String?)?.let { attributes.fourteenth = StringAttribute(it, 0) }
                (valueAt(14) as Boolean?)?.let { attributes.fifteenth = BooleanAttribute(it) }
                (valueAt(15) as String?)?.let { attributes.sixteenth = StringAttribute(it, 0) }
                (valueAt(16) as Double?)?.let { attributes.seventeenth = DoubleAttribute(it) }
                (valueAt(17) as String?)?.let { attributes.eighteenth = StringAttribute(it, 0) }
                (valueAt(18) as String?)?.let { attributes.nineteenth = StringAttribute(it, 0) }
                (valueAt(19) as String?)?.let { attributes.twentieth = StringAttribute(it, 0) }

                // Each present value fills its field, and absent values leave the field unset.
                // Strings use a second argument of 0, except indices 8 to 11, which use 3, 4, 1
                // and 2. Indices 12, 14 and 16 hold an Int, a Boolean and a Double. When every
                // entry is absent, the set is still returned empty.
                attributes
            } else {
                // Null is returned only when the attribute map itself is absent.
                null
            }
        }
    }
}
