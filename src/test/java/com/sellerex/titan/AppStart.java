package com.sellerex.titan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start in its host, run by the README's start command: the application and the
 * launcher activity as the manifest declares them, created, started and resumed, and what came up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());
        Robolectric.setupContentProvider(InitializationProvider.class);

        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        try {
            controller.setup();
        } catch (RuntimeException e) {
            System.out.println("the start stopped at " + e.getStackTrace()[1] + ": " + e);
        }
        Activity activity = controller.get();
        System.out.println("activity: " + launcher.getName() + (activity.isResumed() ? ", resumed" : ", not resumed"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            String id = view.getId() == View.NO_ID ? "no id" : activity.getResources().getResourceEntryName(view.getId());
            System.out.println("content view: " + view.getClass().getName() + " (" + id + ")");
        }
    }
}
