/*
 * Turns activity lifecycle callbacks into app-wide foreground and background events by counting
 * activities that have started and not yet stopped. Only the started and stopped callbacks matter,
 * so the others are empty.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities and tells its callback when the app comes to the foreground (the
 * first activity starts) or goes to the background (the last one stops).
 */
public class BackgroundObserver implements Application.ActivityLifecycleCallbacks {

    public interface Callback {
        void onForeground();

        void onBackground();
    }

    private final Callback callback;
    /**
     * Not synchronized; lifecycle callbacks arrive on the main thread.
     */
    private int startedActivities;

    public BackgroundObserver(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the step from 0 to 1 reports foreground, so a second activity
        // starting adds no event.
        if (startedActivities++ == 0) {
            callback.onForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The guard keeps the count from going negative when a stop arrives without a counted
        // start.
        if (startedActivities > 0 && --startedActivities == 0) {
            callback.onBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
