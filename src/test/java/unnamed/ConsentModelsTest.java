/*
 * Tests equality, hashing and string forms of consent UI theme and card classes, request
 * conversion, URL source creation and a consent-withdrawn tracker event. theme builds a
 * UCButtonTheme whose first four buttons share one style and whose fifth differs only by key, so
 * that slot alone decides equality. The event test checks that each processing pass appends
 * contexts rather than replacing them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsentModelsTest {
    private static UCButtonTheme theme(String dismissKey) {
        ButtonStyle style = new ButtonStyle("k", "v", 1);
        return new UCButtonTheme(style, style, style, style, new ButtonStyle(dismissKey, "v", 1));
    }

    @Test
    public void buttonThemesCompareByValueAndNameEveryButton() {
        assertEquals(theme("d"), theme("d"));
        assertEquals(theme("d").hashCode(), theme("d").hashCode());
        assertNotEquals(theme("d"), theme("e"));
        // The string form ends with the fifth button, labelled dismiss.
        assertTrue(theme("d").toString().endsWith(", dismiss=ButtonStyle(key=d, value=v, flags=1))"));
    }

    @Test
    public void toggleThemesHashLikeADataClass() {
        ToggleTheme theme = new ToggleTheme(1, 2, 3, 4, 5, 6);
        assertEquals(new ToggleTheme(1, 2, 3, 4, 5, 6), theme);
        assertNotEquals(new ToggleTheme(1, 2, 3, 4, 5, 7), theme);
        // Arrays.hashCode starts from 1 and multiplies by 31 for each of the six elements, so its
        // result includes 31^6 from that starting 1. Subtracting it leaves the fold 31*h + field
        // starting from the first field, in wrapping int arithmetic.
        assertEquals(Arrays.hashCode(new int[]{1, 2, 3, 4, 5, 6}) - 31 * 31 * 31 * 31 * 31 * 31, theme.hashCode());
        assertEquals("UCToggleTheme(activeBackground=1, inactiveBackground=2, disabledBackground=3, activeIcon=4,"
                + " inactiveIcon=5, disabledIcon=6)", theme.toString());
    }

    @Test
    public void purposeCardsCompareExamplesByValue() {
        List<String> examples = Arrays.asList("a", "b");
        PredefinedUIPurposeCardContent card = new PredefinedUIPurposeCardContent(new ExampleList(examples), new VendorList2(Arrays.asList("v")));
        // The lists are separate but equal, so equality and hash must go by list contents.
        PredefinedUIPurposeCardContent same = new PredefinedUIPurposeCardContent(new ExampleList(Arrays.asList("a", "b")), new VendorList2(Arrays.asList("v")));
        assertEquals(card, same);
        assertEquals(card.hashCode(), same.hashCode());
        assertNotEquals(card, new PredefinedUIPurposeCardContent(new ExampleList(examples), new VendorList2(Arrays.asList("w"))));
    }

    @Test
    public void requestConversionSanitizesKeyAndValue() {
        // Spaces around the key are trimmed and a null value becomes empty, while the flags pass
        // through unchanged.
        assertEquals(new ButtonStyle("key", "", 7), RequestConverter.toRequest(new ProviderRequest(" key ", null, 7)));
    }

    @Test
    public void urlSourcesAreUrlTyped() {
        UrlSource source = UrlSourceFactory.create("https://127.0.0.1/x", "json", UrlOptions.CMP_SHOWN);
        // The factory is expected to set kind to URL and keep url, type and options as given.
        assertEquals(Arrays.asList("https://127.0.0.1/x", "json", UrlType.URL, UrlOptions.CMP_SHOWN),
                Arrays.asList(source.url, source.type, source.kind, source.options));
        // A null url is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> UrlSourceFactory.create(null, "json", null));
    }

    @Test
    public void consentWithdrawnEventAddsOneContextPerDocumentEachTime() {
        // The third argument is surfaced as the payload's "all" entry.
        ConsentWithdrawnEvent event = new ConsentWithdrawnEvent("doc", "2", true);
        event.consentId = "name";
        event.documents.add(new ConsentDocument("other", "1"));
        assertEquals("iglu:com.snowplowanalytics.snowplow/consent_withdrawn/jsonschema/1-0-0", event.getSchemaUri());
        assertEquals(Map.of("all", true), event.getPayload());
        // Processing adds one context for the main document, named after consentId, and one for
        // each entry in documents.
        event.beginProcessing(new EventTracker());
        assertEquals(2, event.contexts.size());
        assertEquals(Map.of("id", "doc", "version", "2", "name", "name"), event.contexts.get(0).data);
        assertEquals("iglu:com.snowplowanalytics.snowplow/consent_document/jsonschema/1-0-0", event.contexts.get(1).schema);
        // A second pass appends two more contexts, so the count goes from 2 to 4.
        event.beginProcessing(new EventTracker());
        assertEquals(4, event.contexts.size());
        // An empty version is rejected.
        assertThrows(IllegalArgumentException.class, () -> new ConsentWithdrawnEvent("doc", "", false));
    }
}
