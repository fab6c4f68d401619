/*
 * Keeps support-screen settings in static fields and merges them into a fresh options map each
 * time a support screen is shown. Setters only write the fields. buildOptions reads them when
 * showConversation, showFAQ, showFAQSection or showSingleFAQ runs, so a value set before one of
 * those calls is included in that call. start must run first for two reasons: it fills
 * fieldKeyMap, which the custom issue field setters use to translate type names, and it sets
 * started, without which requestNotificationCount posts nothing. Work that touches the UI is
 * posted as tasks to GameApp's UI thread or view.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.HashMap;

import tiae.CacheRegistry;
import tiae.IntegrityCheck;

import unnamed.DispatchTask;
import unnamed.HelpshiftBridge;
import unnamed.HelpshiftStartTask;
import unnamed.HelpshiftTask;
import unnamed.LoginTask;
import unnamed.PushTokenTask;
import unnamed.ShowSupportTask;
import unnamed.StartupTask;

public class HelpshiftTitan
{
    public static final int ORIENTATION_LANDSCAPE = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_UNSPECIFIED = -1;

    /**
     * Translates a caller's type name into the stored type value for issue fields; it is cleared
     * and refilled by every start call, so it stays empty until start runs.
     */
    public static final HashMap fieldKeyMap;
    public static boolean fullPrivacy;
    public static String initialUserMessage;
    public static final HashMap metadata;
    public static final HashMap baseMetadata;
    public static String[] metadataTags;
    public static String[] tagsMatching;
    public static boolean refreshPending;
    public static boolean started;
    public static boolean visible;
    public static int contactUsMode;
    public static final HashMap customIssueFields;
    public static final HashMap internalCustomIssueFields;

    /**
     * Volatile so that a count written on another thread is seen by getNotificationCount without
     * locking.
     */
    public static volatile int notificationCount;

    static {
        IntegrityCheck.register(HelpshiftTitan.class, 2);

        fieldKeyMap = new HashMap();
        baseMetadata = new HashMap();
        metadata = new HashMap();
        customIssueFields = new HashMap();
        internalCustomIssueFields = new HashMap();
        metadataTags = new String[0];
        tagsMatching = new String[0];
        // The default mode 2 makes buildOptions store the page 510 value under the page 508 key.
        contactUsMode = 2;
    }

    /**
     * Builds a new map on each call, so a task that already holds an earlier result is not
     * affected by later setter calls. baseMetadata is copied first, so any key that a later step
     * also writes takes that step's value.
     */
    public static HashMap buildOptions() {
        HashMap options = new HashMap();
        options.putAll(baseMetadata);
        if (fullPrivacy) {
            options.put(CacheRegistry.getPage(502), true);
        }

        if (!metadata.isEmpty()) {
            // Works on a copy so that removing the privacy-sensitive key leaves the stored
            // metadata unchanged; if full privacy is switched off later, that key is sent again.
            HashMap metadataCopy = new HashMap(metadata);
            if (fullPrivacy) {
                metadataCopy.remove(CacheRegistry.getPage(503));
            }

            options.put(CacheRegistry.getPage(504), metadataCopy);
        }

        if (metadataTags.length > 0) {
            options.put(CacheRegistry.getPage(505), metadataTags);
        }

        HashMap issueFields = new HashMap();
        issueFields.putAll(customIssueFields);
        // Internal fields are added after custom ones, so if the same key is in both maps the
        // internal entry wins.
        issueFields.putAll(internalCustomIssueFields);
        if (issueFields.size() > 0) {
            options.put(CacheRegistry.getPage(506), issueFields);
        }

        if (initialUserMessage != null) {
            options.put(CacheRegistry.getPage(507), initialUserMessage);
        }

        // Only modes 0 to 3 add an entry; any other value, such as -1 or 4, leaves the
        // contact-mode key out.
        switch(contactUsMode)
        {
            case 0:
                options.put(CacheRegistry.getPage(508), CacheRegistry.getPage(512));
                break;

            case 1:
                options.put(CacheRegistry.getPage(508), CacheRegistry.getPage(511));
                break;

            case 2:
                options.put(CacheRegistry.getPage(508), CacheRegistry.getPage(510));
                break;

            case 3:
                options.put(CacheRegistry.getPage(508), CacheRegistry.getPage(509));
                break;
        }

        if (tagsMatching.length > 0)
        {

        }

        return options;
    }

    /**
     * Resets the caller-set data but keeps internalCustomIssueFields, fullPrivacy and
     * contactUsMode.
     */
    public static void clearMetadata() {
        baseMetadata.clear();
        metadata.clear();
        metadataTags = new String[0];
        tagsMatching = new String[0];
        customIssueFields.clear();
        initialUserMessage = null;
    }

    public static void enableChat() {
    }

    public static int getNotificationCount() {
        return notificationCount;
    }

    /**
     * Copies a single extra into a map under the same key it is read from, hands the map to the
     * bridge, and then asks for a new unread count. Any exception, such as an intent with no
     * extras giving a null bundle, is swallowed, and the count is then not requested.
     */
    public static void handlePushInternal(Context context, Intent intent) {
        final String key = CacheRegistry.getPage(513);
        try {
            final HashMap map = new HashMap();
            Bundle bundle = intent.getExtras();
            map.put(key, bundle.getString(key));
            HelpshiftBridge.handlePush(map);
            requestNotificationCount();
        } catch (Exception ignored) {
        }
    }

    public static void handlePushNotification(String message) {
    }

    public static boolean isVisible()
    {
        return visible;
    }

    public static void leaveBreadcrumb(String breadcrumb) {
        GameApp.getInstance().runOnUiThread(new HelpshiftTask(breadcrumb, 1));
    }

    public static void login(String userId, String userName, String email, String userAuthToken) {
        // userName is passed to LoginTask before userId, which is the reverse of this method's
        // parameter order.
        GameApp.getInstance().runOnUiThread(new LoginTask(userName, userId, email, userAuthToken, 1, false));
    }

    public static void onResume() {
        if (refreshPending)
        {
            // The flag is cleared before the request, so a second resume triggers no second
            // refresh unless the flag is set again.
            refreshPending = false;
            requestNotificationCount();
        }
    }

    public static void requestNotificationCount()
    {
        // Before start has succeeded, no task is posted.
        if (!started)
            return;

        GameApp.getInstance().runOnUiThread(new StartupTask(3));
    }

    public static void setContactUsMode(int mode) {
        contactUsMode = mode;
    }

    public static void setCustomIssueField(String key, String type, String value) {
        final HashMap map = new HashMap();
        // An unknown type, or any call made before start, stores a null type. A repeated key
        // replaces the earlier field.
        String convertedType = (String)fieldKeyMap.get(type);
        map.put(CacheRegistry.getPage(514), convertedType);
        map.put(CacheRegistry.getPage(515), value);
        customIssueFields.put(key, map);
    }

    public static void setEnableFullPrivacy(boolean enableFullPrivacy) {
        fullPrivacy = enableFullPrivacy;
    }

    public static void setInitialUserMessage(String message) {
        initialUserMessage = message;
    }

    public static void setInternalCustomIssueField(String key, String type, String value) {
        final HashMap map = new HashMap();
        String converted = (String)fieldKeyMap.get(type);
        map.put(CacheRegistry.getPage(516), converted);
        map.put(CacheRegistry.getPage(517), value);
        internalCustomIssueFields.put(key, map);
    }

    public static void setMetadata(String key, String value) {
        metadata.put(key, value);
    }

    public static void setMetadataCallback() {
    }

    public static void setMetadataTags(String metadataTagString) {
        // split takes a regular expression, and an empty input gives a one-element array holding
        // an empty string, so buildOptions still adds the tags entry.
        metadataTags = metadataTagString.split(CacheRegistry.getPage(518));

        if (metadataTags.length > 0)
        {
            String firstTag = metadataTags[0];
        }
    }

    public static void setPushNotificationToken(String token) {
        GameApp.getInstance().runOnUiThread(new HelpshiftTask(token, 0));
    }

    public static void setSDKLanguage(String language) {
        GameApp.getInstance().runOnUiThread(new HelpshiftTask(language, 2));
    }

    public static void setWithTagsMatching(String tagsMatching) {
        HelpshiftTitan.tagsMatching = tagsMatching.split(CacheRegistry.getPage(519));
    }

    public static void showConversation() {
        // The options are built on the calling thread at the moment of the call, and only the
        // finished map is passed to the view.
        HashMap options = buildOptions();
        GameApp.getInstance().runOnView(new ShowSupportTask(0, options));
    }

    public static void showFAQ() {
        HashMap options = buildOptions();
        GameApp.getInstance().runOnView(new ShowSupportTask(1, options));
    }

    public static void showFAQSection(String faqSectionPublishId) {
        HashMap options = buildOptions();
        GameApp.getInstance().runOnView(new DispatchTask(15, faqSectionPublishId, options));
    }

    public static void showSingleFAQ(String faqPublishId) {
        HashMap options = buildOptions();
        GameApp.getInstance().runOnView(new PushTokenTask(14, faqPublishId, options));
    }

    public static void start(String appId, String domain, String apiKey, int orientation) {
        // The map is refilled before both early returns, so a start call that stops early still
        // leaves fieldKeyMap ready for the issue field setters.
        fieldKeyMap.clear();

        fieldKeyMap.put(CacheRegistry.getPage(520), CacheRegistry.getPage(521));
        fieldKeyMap.put(CacheRegistry.getPage(522), CacheRegistry.getPage(523));
        fieldKeyMap.put(CacheRegistry.getPage(524), CacheRegistry.getPage(525));
        fieldKeyMap.put(CacheRegistry.getPage(526), CacheRegistry.getPage(527));
        fieldKeyMap.put(CacheRegistry.getPage(528), CacheRegistry.getPage(529));
        fieldKeyMap.put(CacheRegistry.getPage(530), CacheRegistry.getPage(531));

        // Without a GameApp instance, the method logs a warning and returns without setting
        // started, so a later call can still start.
        if (GameApp.getInstance() == null)
        {
            SentryLogcatAdapter.w(CacheRegistry.getPage(532), CacheRegistry.getPage(533));
            return;
        }

        if (started)
            return;

        // started is set before the task is posted, so a second call returns at the check above
        // rather than posting a second start.
        started = true;

        GameApp.getInstance().runOnUiThread(new HelpshiftStartTask(apiKey, orientation, 1, domain));
    }

}
