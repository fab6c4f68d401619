/*
 * Connects the app to a session controller's configuration notifications. addObserver registers an
 * ExtendedObserverImplementation, whose onObservation switches on each setting's type, casts it to
 * the matching class and reads its values. Only the STATE, TIMING and THREAD_FLAG_2 cases pass a
 * result on, as integer codes to GameApp.handleObservation. getAppAttestationResposeToken hands an
 * attestation challenge to a NativeTransform and returns its output.
 */
package com.sellerex.titan;

import android.content.Context;

import java.util.Objects;

import tiae.ConfigHolder;
import protection.LimitSetting;
import protection.StateSetting;
import protection.PairSetting;
import protection.RangeSetting;
import protection.EntrySetting;
import protection.ValueSetting;
import protection.ModeSetting;
import protection.DetailSettings;
import tiae.SessionController;
import tiae.SettingsBase;
import tiae.AppInfoSettings;
import tiae.ServiceFlag;
import tiae.PollFlagSetting;
import tiae.ProcessFlagSetting;
import tiae.NetworkFlagSetting;
import tiae.NativeTransform;
import tiae.ThreadFlagSetting;
import tiae.LogSettings;
import tiae.ThreadFlagSetting2;
import tiae.TimingSettings;

public class PromonTitan {

    /**
     * Inner, non-static class, so each instance holds a reference to the enclosing PromonTitan.
     */
    public class ExtendedObserverImplementation implements ConfigHolder {
        @Override
        public void onObservation(SettingsBase config) {
            // Every case returns right after its work, so none falls through and the order of the
            // case labels does not change behaviour.
            switch (config.getType()) {
                case THREAD_FLAG:
                    ((ThreadFlagSetting) config).isEnabled();
                    return;
                case STATE:
                    StateSetting settings4 = (StateSetting) config;
                    settings4.isActive();
                    settings4.getState();
                    // An active state sends 5 and an inactive one sends 4.
                    GameApp.handleObservation(settings4.isActive() ? 5 : 4);
                    return;
                // Unlisted types are turned into a string and otherwise ignored.
                default:
                    Objects.toString(config.getType());
                    return;
                case SERVICE_FLAG:
                    ServiceFlag settings2 = (ServiceFlag) config;
                    settings2.isEnabled();
                    return;
                case PAIR:
                    PairSetting settings6 = (PairSetting) config;
                    settings6.getFirst();
                    settings6.getSecond();
                    return;
                case NETWORK_FLAG:
                    NetworkFlagSetting settings1 = (NetworkFlagSetting) config;
                    settings1.isEnabled();
                    return;
                case MODE:
                    ModeSetting settings3 = (ModeSetting) config;
                    settings3.getMode();
                    return;
                case VALUE:
                    ValueSetting settings8 = (ValueSetting) config;
                    Objects.toString(settings8.getValue());
                    settings8.getKey();
                    settings8.getDefault();
                    return;
                case APP_INFO:
                    AppInfoSettings settings11 = (AppInfoSettings) config;
                    settings11.isEnabled();
                    settings11.getAppId();
                    settings11.getAppKey();
                    settings11.getAppSecret();
                    settings11.getAppRegion();
                    settings11.getAppScope();
                    return;
                case LOG:
                    LogSettings settings9 = (LogSettings) config;
                    settings9.isVerbose();
                    settings9.isDebugEnabled();
                    return;
                case DETAIL:
                    DetailSettings settings7 = (DetailSettings) config;
                    settings7.getName();
                    settings7.getId();
                    settings7.getVersion();
                    settings7.getPath();
                    settings7.getSource();
                    settings7.getFlags();
                    return;
                case TIMING:
                    TimingSettings settings10 = (TimingSettings) config;
                    settings10.isActive();
                    settings10.getTimeout();
                    // Sends 3 when the timing setting is active and 2 when not, so these codes
                    // never overlap with the STATE or THREAD_FLAG_2 codes.
                    GameApp.handleObservation(settings10.isActive() ? 3 : 2);
                    return;
                case LIMIT:
                    LimitSetting settings5 = (LimitSetting) config;
                    settings5.getLimit();
                    settings5.getMin();
                    settings5.getMax();
                    return;
                case THREAD_FLAG_2:
                    ThreadFlagSetting2 settings14 = (ThreadFlagSetting2) config;
                    settings14.isEnabled();
                    // Sends 1 when enabled and 0 when disabled; together the three forwarding
                    // cases use the codes 0 to 5, two per type.
                    GameApp.handleObservation(settings14.isEnabled() ? 1 : 0);
                    return;
                case ENTRY:
                    EntrySetting settings13 = (EntrySetting) config;
                    settings13.getKey();
                    settings13.getValue();
                    return;
                case RANGE:
                    RangeSetting settings15 = (RangeSetting) config;
                    settings15.getStart();
                    settings15.getEnd();
                    settings15.getStep();
                    return;
                case PROCESS_FLAG:
                    ((ProcessFlagSetting) config).isEnabled();
                    return;
                case POLL_FLAG:
                    ((PollFlagSetting) config).isEnabled();
                    return;
            }
        }
    }

    public PromonTitan(GameApp app) {
    }

    public void addObserver(Context context) {
        // A new observer instance is created on each call.
        SessionController.addObserver(context, new ExtendedObserverImplementation());
    }

    /**
     * Static, so no PromonTitan instance is needed; the challenge bytes go straight to
     * NativeTransform.transform and its result is returned as the token.
     */
    public static byte[] getAppAttestationResposeToken(byte[] appAttestationChallenge) {
        return new NativeTransform().transform(appAttestationChallenge);
    }
}
