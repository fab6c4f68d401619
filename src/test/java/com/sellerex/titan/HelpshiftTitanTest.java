/*
 * Robolectric tests that drive HelpshiftTitan's static calls (start, option setters and screen
 * requests) and check what reaches the HelpshiftSdk instance and the HSMainActivity intents it
 * starts. Static fields on HelpshiftTitan and HelpshiftSdk keep their values from one test to the
 * next in the same JVM, so setUp puts every flag, counter and map back to its starting value.
 * Requests run on the SDK's task looper and then post to the UI thread, so each check first idles
 * both, in that order. The last test follows one push through the unread count, the visible flag
 * and the refresh done on resume.
 */
package com.sellerex.titan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.helpshift.activities.HSMainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import tiae.CacheRegistry;
import unnamed.HelpshiftSdk;
import unnamed.MultiTypeHolder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpshiftTitanTest {
    private GameApp app;

    /**
     * Looks up the string CacheRegistry stores under the given page number; the assertions use
     * these strings for option keys and values instead of writing them out.
     */
    private static String p(int page) {
        return CacheRegistry.getPage(page);
    }

    @Before
    public void setUp() {
        // contactUsMode goes back to 2, the mode the FAQ test expects to find in its options when
        // no other mode has been set.
        HelpshiftTitan.started = false;
        HelpshiftTitan.visible = false;
        HelpshiftTitan.refreshPending = false;
        HelpshiftTitan.notificationCount = 0;
        HelpshiftTitan.fullPrivacy = false;
        HelpshiftTitan.contactUsMode = 2;
        HelpshiftTitan.clearMetadata();
        HelpshiftTitan.internalCustomIssueFields.clear();
        // With no instance left over, start() installs afresh, and the test that never calls start
        // can expect null.
        HelpshiftSdk.instance = null;
        // Reuses LocationServiceTest's game activity, whose view posts its tasks to the main
        // looper, where idle() can run them.
        app = LocationServiceTest.gameApp();
    }

    /**
     * Starts with a fixed id, domain, key and portrait orientation and returns the instance that
     * this start created.
     */
    private static HelpshiftSdk start() {
        HelpshiftTitan.start("app-id", "example.test", "api-key", HelpshiftTitan.ORIENTATION_PORTRAIT);
        return HelpshiftSdk.instance;
    }

    /** Lets the SDK's queue and then the UI thread run what is waiting. */
    private static void idle() {
        // The SDK's queue exists only after start, so without this guard the tests that never call
        // start would fail here with a null pointer.
        if (HelpshiftSdk.instance != null) {
            // Draining the SDK's looper first lets its tasks post to the UI thread, and the next
            // line then runs what they posted.
            shadowOf(HelpshiftSdk.instance.taskQueue.getLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent shown() {
        idle();
        // getNextStartedActivity returns the oldest started intent and removes it, so each shown()
        // reads one new screen; if none was started it returns null and the next line fails.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HSMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Map options(Intent screen) {
        // All screen options travel as one serializable Map under EXTRA_CONFIG; the raw type lets
        // values of any kind be compared.
        return (Map) screen.getSerializableExtra(HelpshiftSdk.EXTRA_CONFIG);
    }

    @Test
    public void startInstallsOnceWithTheKeyAndDomain() {
        HelpshiftSdk sdk = start();
        // A second start with other arguments must leave the first install as it is, so the checks
        // below still see the first values.
        HelpshiftTitan.start("other", "other.test", "other", 0);
        assertEquals("api-key", sdk.platformId);
        assertEquals("example.test", sdk.domain);
        // The SDK takes Android's screen orientation values.
        assertEquals(Map.of("screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT), sdk.installConfig);
        // fieldKeyMap maps a custom issue field type name to the key passed to the SDK; the custom
        // issue field test relies on this same entry.
        assertEquals(p(521), HelpshiftTitan.fieldKeyMap.get(p(520)));
    }

    @Test
    public void withoutStartTheChatRequestsAreDropped() {
        HelpshiftTitan.leaveBreadcrumb("shop");
        HelpshiftTitan.setPushNotificationToken("token");
        HelpshiftTitan.requestNotificationCount();
        HelpshiftTitan.showConversation();
        idle();
        // Nothing was installed, so every request above found no instance and no screen was
        // started.
        assertNull(HelpshiftSdk.instance);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void conversationOptionsCarryPrivacyMessageAndContactMode() {
        start();
        // The value set under p(503) is missing from the p(504) map checked below, which holds
        // only "level", so that key is kept out of the metadata the screen receives.
        HelpshiftTitan.setMetadata(p(503), "user-1");
        HelpshiftTitan.setMetadata("level", "7");
        HelpshiftTitan.setEnableFullPrivacy(true);
        HelpshiftTitan.setInitialUserMessage("hello");
        // Mode 0 reaches the screen as p(512) under p(508); the FAQ section check further down
        // shows that the default mode 2 gives p(510).
        HelpshiftTitan.setContactUsMode(0);
        HelpshiftTitan.showConversation();
        Intent screen = shown();
        assertEquals(HelpshiftSdk.SCREEN_CONVERSATION, screen.getStringExtra(HelpshiftSdk.EXTRA_SCREEN));
        Map options = options(screen);
        assertEquals(true, options.get(p(502)));
        assertEquals(Map.of("level", "7"), options.get(p(504)));
        assertEquals("hello", options.get(p(507)));
        assertEquals(p(512), options.get(p(508)));
    }

    @Test
    public void metadataAndTagsReachTheFaqsUntilCleared() {
        start();
        HelpshiftTitan.setMetadata("level", "7");
        // The tags are passed as one string joined with p(518), and the screen receives them split
        // back into an array.
        HelpshiftTitan.setMetadataTags("vip" + p(518) + "eu");
        HelpshiftTitan.showFAQ();
        Intent screen = shown();
        assertEquals(HelpshiftSdk.SCREEN_FAQS, screen.getStringExtra(HelpshiftSdk.EXTRA_SCREEN));
        assertEquals(Map.of("level", "7"), options(screen).get(p(504)));
        assertArrayEquals(new String[] {"vip", "eu"}, (String[]) options(screen).get(p(505)));

        // After clearing, the section screen's options hold only the contact mode entry, so
        // neither the metadata nor the tags are kept.
        HelpshiftTitan.clearMetadata();
        HelpshiftTitan.showFAQSection("section-2");
        screen = shown();
        assertEquals(HelpshiftSdk.SCREEN_FAQ_SECTION, screen.getStringExtra(HelpshiftSdk.EXTRA_SCREEN));
        assertEquals("section-2", screen.getStringExtra(HelpshiftSdk.EXTRA_ID));
        assertEquals(Map.of(p(508), p(510)), options(screen));
    }

    @Test
    public void customIssueFieldsMapTheirTypeAndInternalFieldsWin() {
        start();
        HelpshiftTitan.setCustomIssueField("a", p(520), "x");
        HelpshiftTitan.setCustomIssueField("b", "unknown", "y");
        HelpshiftTitan.setInternalCustomIssueField("a", p(522), "z");
        HelpshiftTitan.showSingleFAQ("faq-1");
        Intent screen = shown();
        assertEquals(HelpshiftSdk.SCREEN_SINGLE_FAQ, screen.getStringExtra(HelpshiftSdk.EXTRA_SCREEN));
        assertEquals("faq-1", screen.getStringExtra(HelpshiftSdk.EXTRA_ID));
        // A HashMap is used because Map.of rejects null values, and the unknown type "unknown"
        // leaves null under p(514).
        HashMap b = new HashMap();
        b.put(p(514), null);
        b.put(p(515), "y");
        // Field "a" holds the internal value "z" and the type set with it, so an internal field
        // replaces an ordinary one of the same name.
        assertEquals(Map.of("a", Map.of(p(516), p(523), p(517), "z"), "b", b), options(screen).get(p(506)));
    }

    @Test
    public void loginHandsTheUserToTheSdk() {
        HelpshiftSdk sdk = start();
        HelpshiftTitan.login("id-1", "Nick", "nick@example.test", "auth");
        // login passes its four arguments to the user manager unchanged, under these four names.
        assertEquals(Map.of("userId", "id-1", "userName", "Nick", "userEmail", "nick@example.test",
                "userAuthToken", "auth"), sdk.userManager);
    }

    @Test
    public void breadcrumbsLanguageAndPushTokenReachTheSdk() {
        HelpshiftSdk sdk = start();
        HelpshiftTitan.leaveBreadcrumb("opened shop");
        // The empty breadcrumb is dropped, so the stored list holds only "opened shop".
        HelpshiftTitan.leaveBreadcrumb("");
        HelpshiftTitan.setSDKLanguage("de");
        HelpshiftTitan.setPushNotificationToken("token-1");
        idle();
        assertEquals("[\"opened shop\"]", sdk.localStore.loadBreadcrumbs().toString());
        assertEquals("de", sdk.language);
        // The push token is read back through the chat settings' holder, cast to MultiTypeHolder.
        assertEquals("token-1", ((MultiTypeHolder) sdk.chatSettings.holder).getPushToken());
    }

    @Test
    public void aPushRaisesTheCountAndReadingTheConversationClearsIt() {
        HelpshiftSdk sdk = start();
        // The intent's extras reach the SDK as one map per push, and the unread count rises by
        // one.
        HelpshiftTitan.handlePushInternal(app, new Intent().putExtra(p(513), "message"));
        idle();
        assertEquals(List.of(Map.of(p(513), "message")), sdk.pushes);
        assertEquals(1, HelpshiftTitan.getNotificationCount());

        HelpshiftTitan.showConversation();
        // Running the started intent's activity up to resumed is what makes HelpshiftTitan report
        // the chat as visible.
        ActivityController<HSMainActivity> screen = Robolectric.buildActivity(HSMainActivity.class, shown()).setup();
        idle();
        assertTrue(HelpshiftTitan.isVisible());
        screen.destroy();
        idle();
        assertFalse(HelpshiftTitan.isVisible());
        // Closing the chat only marks a refresh as pending; onResume then runs it, and the count
        // drops back to 0.
        assertTrue(HelpshiftTitan.refreshPending);
        HelpshiftTitan.onResume();
        idle();
        assertFalse(HelpshiftTitan.refreshPending);
        assertEquals(0, HelpshiftTitan.getNotificationCount());
    }
}
