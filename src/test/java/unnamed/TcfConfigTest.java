// Not compiled yet: goes to src/test/java once TcfConfig.java is built (with GameApp and
// PurchaseManagerGoogle, which CaptureRequestBuilder and BridgeAdapter import).
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Checks the default section-to-fields layout held in TcfConfig.defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TcfConfigTest {
    @Test
    @SuppressWarnings("unchecked")
    public void defaultsMapEachSectionToItsFieldsInOrder() {
        // Comparing the key set as a list checks iteration order as well as membership.
        Map<TcfSection, List<String>> sections = (Map<TcfSection, List<String>>) TcfConfig.defaults.adapter.target;
        assertEquals(Arrays.asList(TcfSection.CORE, TcfSection.VENDORS_DISCLOSED, TcfSection.PUBLISHER_TC, TcfSection.VENDORS_ALLOWED),
                List.copyOf(sections.keySet()));
        assertEquals(19, sections.get(TcfSection.CORE).size());
        // Index 18 is the last of the 19 core fields.
        assertEquals("publisherRestrictions", sections.get(TcfSection.CORE).get(18));
        assertEquals(List.of("vendorsDisclosed"), sections.get(TcfSection.VENDORS_DISCLOSED));
        assertEquals(5, sections.get(TcfSection.PUBLISHER_TC).size());
        assertEquals(List.of("vendorsAllowed"), sections.get(TcfSection.VENDORS_ALLOWED));
    }
}
