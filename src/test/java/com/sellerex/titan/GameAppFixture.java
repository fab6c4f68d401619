/*
 * Builds GameApp with Robolectric and drives it through create, start, postCreate, visible and
 * focus. Between create and start it fills in fields by hand, so tests get an activity with a
 * surface view as content, plus a purchase manager and a sign-in client. The same
 * savedInstanceState goes to both create and postCreate.
 */
package com.sellerex.titan;

import android.app.AlarmManager;
import android.os.Bundle;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.DisplayChangeListener;

/**
 * A GameApp driven as far as its host allows. GameApp.onCreate's engine block needs hidden strings
 * (the key-value stores' cipher names in SecurePreferences.initCiphers, the alarm, display and
 * input-method service names), so under the protection runtime's stand-in it stops. The fixture
 * stands in for that block: it marks it done before create, and afterwards sets what the block
 * would have set (the surface view as content, alarm manager, purchase manager, sign-in client)
 * and the display listener that onStart registers through a hidden service name. The stores stay
 * unset. onResume stops at its hidden input-method name, so the activity is started, made visible
 * and focused, but not resumed.
 */
public final class GameAppFixture {
    private GameAppFixture() {
    }

    public static ActivityController<GameApp> start() {
        return start(null);
    }

    public static ActivityController<GameApp> start(Bundle savedInstanceState) {
        ActivityController<GameApp> controller = Robolectric.buildActivity(GameApp.class);
        GameApp app = controller.get();
        // Must be set before create. Without it, create throws inside
        // SecurePreferences.initCiphers, as AppStartTest shows.
        app.nativeInitialized = true;
        controller.create(savedInstanceState);
        // Assigned after create and before start, so the lifecycle steps that follow find these
        // fields set.
        app.alarmManager = app.getSystemService(AlarmManager.class);
        app.glView = new GL2JNISurfaceView(app);
        // Making the surface the content view lets tests find it under its resource id, stage.
        app.setContentView(app.glView);
        app.purchaseManager = new PurchaseManagerGoogle(app, null);
        app.googleServiceClient = new GoogleServiceClient(app);
        app.displayListener = new DisplayChangeListener();
        // The chain stops at window focus; resume is left to the tests.
        return controller.start().postCreate(savedInstanceState).visible().windowFocusChanged(true);
    }
}
