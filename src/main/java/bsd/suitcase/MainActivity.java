/*
 * Publishes the current activity to other code through one volatile static weak reference that any
 * thread can read.
 */
package bsd.suitcase;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the app's current activity weakly; HTTPClient takes its cache folder from it when none
 * was set.
 */
public class MainActivity {
    public static volatile WeakReference<Activity> activity;
}
