package unnamed;

import java.util.Map;
import java.util.Set;

/** Stands in for the Play Services client settings: account, scopes and the real client's names. */
public final class ClientSettings {
    public final Object account;
    public final Set scopes;
    public final Map optionalSettings;
    public final String packageName;
    public final String className;
    public final AuthOptions authOptions;

    public ClientSettings(Object account, Set scopes, Map optionalSettings, String packageName,
                          String className, AuthOptions authOptions) {
        this.account = account;
        this.scopes = scopes;
        this.optionalSettings = optionalSettings;
        this.packageName = packageName;
        this.className = className;
        this.authOptions = authOptions;
    }
}
