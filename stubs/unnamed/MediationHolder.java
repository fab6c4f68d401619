// Stands in for the consent SDK's instance: consent is kept in SharedPreferences, callbacks run on the main thread.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.UsercentricsServiceConsent;
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose;
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The preferences hold the services asked about ("services": [{id, version, essential}]), the TCF
 * purposes and vendors ("tcf": {purposes: [id], vendors: [{id, purposes: [id]}]}) and, once the user
 * has chosen, the services' consents ("consents": {id: given}) and the TCF choice ("tcfConsent").
 */
public class MediationHolder {
    static final String PREFERENCES = "usercentrics";

    final SharedPreferences preferences;
    public final Threading threading = new Threading();
    public final SdkContainer container;
    public final String overrideId;

    public MediationHolder(Context context, UsercentricsOptions options) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        container = new SdkContainer(this, new SdkSettings(options));
        overrideId = options.f == null ? "" : options.f;
    }

    /** Consent must be collected while none is stored. Unreadable storage throws SdkException. */
    public UsercentricsReadyStatus readyStatus() {
        try {
            JSONArray services = new JSONArray(preferences.getString("services", "[]"));
            String stored = preferences.getString("consents", null);
            JSONObject given = stored == null ? null : new JSONObject(stored);
            List<UsercentricsServiceConsent> consents = new ArrayList<>();
            for (int i = 0; i < services.length(); i++) {
                JSONObject service = services.getJSONObject(i);
                String id = service.getString("id");
                boolean essential = service.optBoolean("essential");
                boolean status = given == null ? essential : given.optBoolean(id, essential);
                consents.add(new UsercentricsServiceConsent(id, status, service.optString("version"), essential));
            }
            return new UsercentricsReadyStatus(given == null, consents);
        } catch (JSONException e) {
            throw new SdkException("Stored consent unreadable", e);
        }
    }

    public void requestTcfData(Function1<? super TCFData, Unit> callback) {
        callback.invoke(tcfData());
    }

    private TCFData tcfData() {
        Boolean consent = preferences.contains("tcfConsent") ? preferences.getBoolean("tcfConsent", false) : null;
        List<TCFPurpose> purposes = new ArrayList<>();
        List<TCFVendor> vendors = new ArrayList<>();
        try {
            JSONObject tcf = new JSONObject(preferences.getString("tcf", "{}"));
            JSONArray purposeIds = tcf.optJSONArray("purposes");
            for (int i = 0; purposeIds != null && i < purposeIds.length(); i++) {
                purposes.add(new TCFPurpose(purposeIds.getInt(i), consent));
            }
            JSONArray vendorList = tcf.optJSONArray("vendors");
            for (int i = 0; vendorList != null && i < vendorList.length(); i++) {
                JSONObject vendor = vendorList.getJSONObject(i);
                List<IdAndName> vendorPurposes = new ArrayList<>();
                JSONArray ids = vendor.optJSONArray("purposes");
                for (int j = 0; ids != null && j < ids.length(); j++) {
                    vendorPurposes.add(new IdAndName(ids.getInt(j)));
                }
                vendors.add(new TCFVendor(consent, vendor.getInt("id"), vendorPurposes));
            }
        } catch (JSONException e) {
            throw new SdkException("Stored TCF data unreadable", e);
        }
        return new TCFData(purposes, vendors);
    }

    /** Accept gives every service and TCF item consent; deny keeps only the essential services. */
    ConsentResult saveConsents(boolean acceptAll) {
        List<UsercentricsServiceConsent> consents = new ArrayList<>();
        JSONObject given = new JSONObject();
        try {
            for (UsercentricsServiceConsent service : readyStatus().b) {
                boolean status = acceptAll || service.g;
                given.put(service.a, status);
                consents.add(new UsercentricsServiceConsent(service.a, status, service.f, service.g));
            }
        } catch (JSONException e) {
            throw new SdkException("Consent not stored", e);
        }
        preferences.edit().putString("consents", given.toString()).putBoolean("tcfConsent", acceptAll).commit();
        return new ConsentResult(consents);
    }

    void clearSession() {
        preferences.edit().remove("consents").remove("tcfConsent").commit();
    }

    public Object modalState() {
        return null;
    }

    public void track(UrlOptions event) {
        container.analytics.getValue().add(event);
    }

    /** The SDK's threads; callbacks to the app are posted to the main one. */
    public static final class Threading {
        private final Handler main = new Handler(Looper.getMainLooper());

        public Handler mainThread() {
            return main;
        }
    }
}
