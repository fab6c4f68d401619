package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashMap;

/**
 * Stands in for the support SDK's chat settings: flags in the SDK's preferences, the push-token
 * state and the data sent with a push-token registration.
 */
public final class ChatSettings {
    public final MultiTypeHolder holder;
    public final TaskRegistry registry;
    private final HelpshiftSdk sdk;

    public ChatSettings(MultiTypeHolder holder, TaskRegistry registry, HelpshiftSdk sdk) {
        this.holder = holder;
        this.registry = registry;
        this.sdk = sdk;
    }

    /** Synced once the registry has sent the token now stored. */
    public boolean isPushTokenSynced() {
        return holder.getPushToken().equals(registry.registeredToken);
    }

    /** Push counts as enabled while the app may post notifications. */
    public boolean isPushEnabled() {
        return Build.VERSION.SDK_INT < 24
                || sdk.platform.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }

    public HashMap<String, Object> getRequestData() {
        HashMap<String, Object> data = new HashMap<>(sdk.userManager);
        data.put("platform-id", holder.getPlatformId());
        return data;
    }

    public void putBoolean(boolean value, String key) {
        ((SharedPreferences) ((MultiTypeHolder) holder.value).value).edit().putBoolean(key, value).commit();
    }
}
