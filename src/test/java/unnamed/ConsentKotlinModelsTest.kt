/*
 * Kotlin tests for consent models and loaders. They check value equality and string forms of
 * option and style classes. They check that GvlLoader keeps its last vendor list when a reload
 * fails, and that RequestExecutor wraps a remote fetch into a Result. The fakes read local vars
 * that the test changes between calls, so one instance covers the success, failure and
 * cancellation paths.
 */
package unnamed

import android.app.Application
import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentKotlinModelsTest {
    @Test
    fun gdprOptionsAndStyleSettingsCompareByValue() {
        assertEquals(GdprOptions(true, null), GdprOptions(true, null))
        assertNotEquals(GdprOptions(true, null), GdprOptions(true, 0))
        // The string form carries the GDPROptions label, not the Kotlin class name.
        assertEquals("GDPROptions(displayCmpOnlyToEUUsers=false, reshowCmpInMonths=6)", GdprOptions(false, 6).toString())
        assertEquals(FirstLayerStyleSettings(GridButtonLayout()), FirstLayerStyleSettings(GridButtonLayout()))
        assertNotEquals(FirstLayerStyleSettings(GridButtonLayout()), FirstLayerStyleSettings(RowButtonLayout()))
        // A null layout hashes to 0.
        assertEquals(0, FirstLayerStyleSettings(null).hashCode())
        assertTrue(ButtonSettings("OK", null, 4, null, 14f, type = ButtonType.ACCEPT_ALL).toString().startsWith("UCButtonSettings(label=OK,"))
    }

    @Test
    fun vendorListLoadingKeepsPreviousValueOnFailure() = runBlocking {
        val first = VendorList()
        var failure: VendorListException? = null
        val declarations = Declarations()
        val loader = GvlLoader(object : VendorListApi {
            // While failure is set the fake throws it; otherwise it returns first, so one API
            // object serves both loads.
            override suspend fun getVendorList(): VendorList = failure?.let { throw it } ?: first
        }, object : DeclarationsApi {
            override suspend fun getDeclarations(vendorListVersion: String) = declarations
        })
        loader.loadVendorList()
        loader.loadDeclarations("3")
        failure = VendorListException("down", null)
        // The thrown exception is the very one the API raised.
        assertSame(failure, assertThrows(VendorListException::class.java) { runBlocking { loader.loadVendorList() } })
        // The failed reload leaves both the earlier vendor list and the declarations in place.
        assertSame(first, loader.vendorList)
        assertSame(declarations, loader.declarations)
    }

    @Test
    fun requestExecutorReturnsFetchedSettingsOrFailure() = runBlocking {
        var json: String? = "{}"
        var cancelled: CancellationException? = null
        val executor = RequestExecutor(object : RemoteService {
            override fun fetch(userAgent: String, requestParams: String, joinedResultsAndExtras: String, useAppLink: Boolean) {
                cancelled?.let { throw it }
            }
            override fun getCustomizerJson() = json
            override fun getGeoLocation() = "DE"
            override fun isWV() = true
        })
        // fetch returns nothing; the executor then reads the JSON, the location and the WV flag
        // from the service into ConfigResult.
        assertEquals(ConfigResult("{}", "DE", true), executor.fetchData("ua", "p", "j", false).getOrThrow())
        json = null
        // A null customizer JSON is reported as a failed Result holding a NullPointerException
        // rather than thrown.
        assertTrue(executor.fetchData("ua", "p", "j", false).exceptionOrNull() is NullPointerException)
        cancelled = CancellationException("caller cancelled")
        // Cancellation is rethrown instead of being caught into the Result, so it still propagates
        // to the caller.
        assertSame(cancelled, assertThrows(CancellationException::class.java) { runBlocking { executor.fetchData("ua", "p", "j", false) } })
    }
}
