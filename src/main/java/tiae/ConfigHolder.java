/*
 * With a single method, it can be implemented by a lambda that takes the setting.
 */
package tiae;

/**
 * Receives each protection setting that the runtime observes.
 */
public interface ConfigHolder {
    void onObservation(SettingsBase settings);
}
