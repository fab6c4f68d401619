/*
 * An APP_INFO setting storing one flag and five strings in the inherited map under fixed keys; the
 * getters read them back, so an absent entry yields false or an empty string.
 */
package tiae;

public class AppInfoSettings extends SettingsBase {
    private AppInfoSettings(boolean enabled, String appId, String appSecret, String appKey, String appRegion, String appScope) {
        super(SettingType.APP_INFO);
        values.put(1793, enabled);
        values.put(1794, appId);
        // The secret goes under 1796 and the key under 1795, matching their getters even though
        // the put order differs.
        values.put(1796, appSecret);
        values.put(1795, appKey);
        values.put(1797, appRegion);
        values.put(1798, appScope);
    }
    public String getAppId() {
        return getString(1794);
    }
    public String getAppKey() {
        return getString(1795);
    }
    public String getAppSecret() {
        return getString(1796);
    }
    public String getAppRegion() {
        return getString(1797);
    }
    public String getAppScope() {
        return getString(1798);
    }
    public boolean isEnabled() { return getBoolean(1793); }
}
