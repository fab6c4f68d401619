/*
 * Brings the app up in Robolectric the way its manifest describes and prints what came up, without
 * asserting anything. It first takes the application Robolectric created, then builds and creates
 * every declared content provider in descending initOrder. It then resolves the launcher activity
 * from the launch intent and drives it through setup. A failure during setup is caught and printed
 * with the frame that threw, so the printout still shows whether the activity resumed and which
 * views sit under the content frame.
 */
package com.sellerex.titan;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start in its host, run by the README's start command: the application, its providers
 * and the launcher activity as the manifest declares them, created, started and resumed, and what
 * came up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("application: " + application.getClass().getName());
        // As Android does when the process starts: every provider the manifest declares, the
        // higher initOrder first, before the launcher activity.
        ProviderInfo[] providers = application.getPackageManager().getPackageInfo(application.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // Sorted by initOrder, highest first: a provider with initOrder 5 is created before one
        // with 0.
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo provider) -> provider.initOrder).reversed());
        for (ProviderInfo provider : providers) {
            // Passing the manifest's ProviderInfo to create gives each provider its declared
            // authority and metadata. A declared class that cannot be loaded throws
            // ClassNotFoundException, which ends the test.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            System.out.println("provider: " + provider.name);
        }

        // getLaunchIntentForPackage gives null when no launcher activity is declared; getComponent
        // would then throw NullPointerException.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch);
        try {
            // setup runs create, start, postCreate, resume and visible in that order, so an
            // exception leaves the activity at whichever step threw.
            controller.setup();
        } catch (RuntimeException e) {
            // getStackTrace()[1] is one frame above the throwing method, i.e. its caller. An
            // exception with fewer than two frames would itself throw here.
            System.out.println("the start stopped at " + e.getStackTrace()[1] + ": " + e);
        }
        Activity activity = controller.get();
        // isResumed shows whether setup got past onResume before any failure.
        System.out.println("activity: " + launcher.getName() + (activity.isResumed() ? ", resumed" : ", not resumed"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The null check covers a start that stopped before any content frame existed; in that
        // case no views are printed.
        for (int i = 0; content != null && i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            // A view without an id prints "no id"; otherwise its resource entry name is printed.
            String id = view.getId() == View.NO_ID ? "no id" : activity.getResources().getResourceEntryName(view.getId());
            System.out.println("content view: " + view.getClass().getName() + " (" + id + ")");
        }
    }
}
