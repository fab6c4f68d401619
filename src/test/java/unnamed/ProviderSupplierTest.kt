/*
 * ProviderSupplier pairs a source value with a case number, and invoke picks a conversion by that
 * number. The conversions include reading lists, enums, wrapped maps or UUIDs out of argument
 * maps, building an AttributeSet, resolving a share authority from contexts, and turning an array
 * into a collection. The tests check the converted values, and check that missing or unrecognised
 * keys give null.
 */
package unnamed

import android.app.Application
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import com.sellerex.id.scid_plugin.platform_interface.PackageValidation
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProviderSupplierTest {
    /**
     * Builds a fresh supplier for every call, so no state carries over between cases.
     */
    private fun supply(source: Any?, case: Int) = ProviderSupplier(source, case).invoke()

    @Test
    fun argumentMapsBecomeModelsTypesAndReaders() {
        val item = mapOf("name" to "a")
        assertEquals(listOf(item), supply(ItemListData(mapOf("items" to listOf(item))), 2))
        assertNull(supply(ItemGroupData(emptyMap()), 3))
        assertEquals(CreativeType.NonLinear, supply(CreativeData(mapOf("creativeType" to "nonLinear")), 4))
        // Only recognised names map to a CreativeType, so overlay gives null.
        assertNull(supply(CreativeData(mapOf("creativeType" to "overlay")), 4))
        assertEquals(MediaType.Video, supply(PlayerData(mapOf("mediaType" to "video")), 5))
        // Case 6 wraps the map under player in PlayerData, and gives null when that key is absent.
        assertEquals("audio", (supply(mapOf("player" to mapOf("mediaType" to "audio")), 6) as PlayerData).map["mediaType"])
        assertNull(supply(mapOf("other" to 1), 6))
        assertEquals(listOf(item), supply(ConfigurationData(mapOf("entries" to listOf(item))), 7))
        val uuid = UUID.randomUUID()
        assertEquals(uuid, supply(IdentifierData(mapOf("uuid" to uuid.toString())), 9))
        // Case 11 builds ConfigurationData from the nested map; because its entries are null, case
        // 7 on it gives null.
        val config = supply(ConfigurationSource(mapOf("configuration" to mapOf("entries" to null))), 11) as ConfigurationData
        assertNull(supply(config, 7))
    }

    @Test
    fun presentAttributesFillTheirTypedFields() {
        val values = mapOf("first" to "f", "ninth" to "n", "thirteenth" to 13, "fifteenth" to true, "seventeenth" to 1.5)
        // Present keys fill their typed fields, with ninth carrying index 3 against 0 for first,
        // while absent keys such as second stay null.
        val set = supply(ContentData(mapOf("attributes" to values)), 12) as AttributeSet
        assertEquals(StringAttribute("f", 0), set.first)
        assertEquals(StringAttribute("n", 3), set.ninth)
        assertEquals(IntAttribute(13), set.thirteenth)
        assertEquals(BooleanAttribute(true), set.fifteenth)
        assertEquals(DoubleAttribute(1.5), set.seventeenth)
        assertNull(set.second)
        // A content map without attributes gives null instead of an empty set.
        assertNull(supply(ContentData(emptyMap()), 12))
    }

    @Test
    fun shareAuthorityPrefersTheActivityAndPlatformCases() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val other = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = "com.example.other"
        }
        // When both are given, the activity's package name wins over the wrapped context's; the
        // context is used when the activity slot is null.
        assertEquals(activity.packageName + ".flutter.share_provider", supply(ValueHolder(other, activity, null, null), 10))
        assertEquals("com.example.other.flutter.share_provider", supply(ValueHolder(other, null, null, null), 10))
        assertNull(supply(activity, 1))
        // Case 0 turns an array into a collection that keeps its null elements in order.
        assertEquals(listOf("a", null), (supply(arrayOf("a", null), 0) as Collection<*>).toList())
        assertFalse(supply(PackageValidation(other, "com.example.other"), 8) as Boolean)
    }
}
