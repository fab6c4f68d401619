// Stands in for the consent SDK's instance: consent is kept in SharedPreferences, callbacks run on the main thread.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.usercentrics.sdk.UsercentricsOptions;
import com.usercentrics.sdk.UsercentricsReadyStatus;
import com.usercentrics.sdk.UsercentricsServiceConsent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The preferences hold the services asked about ("services": [{id, version, essential}]) and, once
 * the user has chosen, the services' consents ("consents": {id: given}).
 */
public class MediationHolder {
    static final String PREFERENCES = "usercentrics";

    final SharedPreferences preferences;
    public final Threading threading = new Threading();

    public MediationHolder(Context context, UsercentricsOptions options) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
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

    /** The SDK's threads; callbacks to the app are posted to the main one. */
    public static final class Threading {
        private final Handler main = new Handler(Looper.getMainLooper());

        public Handler mainThread() {
            return main;
        }
    }
}
