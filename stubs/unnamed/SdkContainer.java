// Stands in for the consent SDK's dependency container of one SDK instance.
package unnamed;

import android.content.SharedPreferences;

import com.usercentrics.sdk.UsercentricsServiceConsent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SdkContainer {
    /** Settings, present once loaded. */
    public static final class SettingsState {
        public final SdkSettings settings;

        SettingsState(SdkSettings settings) {
            this.settings = settings;
        }
    }

    public static final class ConfigState {
        public final SdkSettings data;

        ConfigState(SdkSettings data) {
            this.data = data;
        }
    }

    private final MediationHolder holder;
    private final SdkExecutor executor = new SdkExecutor();
    private final Logger logger = new Logger(11);
    public final Lazy<SettingsState> settingsHolder;
    public final Lazy<ConfigState> config;
    /** The stand-in has no theme or screen state of its own. */
    public final Lazy<Object> theme = LazyKt.lazyOf(null);
    public final Lazy<Object> screenState = LazyKt.lazyOf(null);
    /** The analytics events tracked so far. */
    public final Lazy<List<UrlOptions>> analytics = LazyKt.lazyOf(new ArrayList<>());

    SdkContainer(MediationHolder holder, SdkSettings settings) {
        this.holder = holder;
        this.settingsHolder = LazyKt.lazyOf(new SettingsState(settings));
        this.config = LazyKt.lazyOf(new ConfigState(settings));
    }

    public SdkExecutor executor() {
        return executor;
    }

    public Logger logger() {
        return logger;
    }

    public List<UsercentricsServiceConsent> services() {
        return holder.readyStatus().b;
    }

    /** The user session: where consent is kept. */
    public SharedPreferences session() {
        return holder.preferences;
    }
}
