/*
 * Static holder that builds, at class load, a map from each TCF section to the ordered field names
 * it carries. The map is wrapped in a BridgeAdapter with code 13 and attached to a
 * CaptureRequestBuilder exposed as defaults. Companion is a fresh ConfigCompanion.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class TcfConfig {
    public static final ConfigCompanion Companion;
    public static final CaptureRequestBuilder defaults;

    static {
        Companion = new ConfigCompanion();
        CaptureRequestBuilder classParser = new CaptureRequestBuilder();
        // mapOf keeps insertion order, so sections iterate CORE, VENDORS_DISCLOSED, PUBLISHER_TC,
        // VENDORS_ALLOWED. CORE lists 19 names and PUBLISHER_TC lists 5, each in the order shown.
        Map<TcfSection, List<String>> defs = kotlin.collections.MapsKt.mapOf(new Pair[]{
                new Pair<>(TcfSection.CORE, kotlin.collections.CollectionsKt.listOf(new String[]{"version", "created", "lastUpdated", "cmpId",
                        "cmpVersion", "consentScreen", "consentLanguage", "vendorListVersion",
                        "policyVersion", "isServiceSpecific", "useNonStandardStacks",
                        "specialFeatureOptins", "purposeConsents", "purposeLegitimateInterests",
                        "purposeOneTreatment", "publisherCountryCode", "vendorConsents",
                        "vendorLegitimateInterests", "publisherRestrictions"})),
                new Pair<>(TcfSection.VENDORS_DISCLOSED, kotlin.collections.a_2.b("vendorsDisclosed")),
                new Pair<>(TcfSection.PUBLISHER_TC, kotlin.collections.CollectionsKt.listOf(new String[]{"publisherConsents",
                        "publisherLegitimateInterests", "numCustomPurposes",
                        "publisherCustomConsents", "publisherCustomLegitimateInterests"})),
                new Pair<>(TcfSection.VENDORS_ALLOWED, kotlin.collections.a_2.b("vendorsAllowed"))});
        BridgeAdapter bridge = new BridgeAdapter(13, false);
        // The map reaches defaults only through this adapter's target field.
        bridge.target = defs;
        classParser.adapter = bridge;
        defaults = classParser;
    }
}
