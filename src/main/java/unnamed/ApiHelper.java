/*
 * Collects static one-line wrappers around platform calls that exist only on newer API levels:
 * notification delegates, window-inset builders, transition visibility, styleable attribute data
 * and surface-control builders. Each method only forwards its arguments to the matching framework
 * call.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.SurfaceControl;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ApiHelper {
    /**
     * Passing null removes any delegate, so no other package may post notifications on this app's
     * behalf.
     */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setSystemInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    /**
     * Names the Google Play services package as the delegate allowed to post notifications for
     * this app.
     */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    /**
     * The two trailing zeros are the default style attribute and default style resource, meaning
     * neither was used when the typed array was obtained.
     */
    public static void saveStyleableAttributes(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, 0);
    }

    /**
     * Gives the surface a fixed debug name.
     */
    public static void setOverlayName(SurfaceControl.Builder builder) {
        builder.setName("Flutter Overlay Surface");
    }

    /**
     * A non-opaque surface lets content beneath it show through its transparent pixels.
     */
    public static void makeNonOpaque(SurfaceControl.Builder builder) {
        builder.setOpaque(false);
    }
}
