// Stands in for appcompat's AppCompatTextView: a platform TextView with the two static setters
// (shortened names d and e) that AutoSizeTextViewHelper forwards to.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context) {
        super(context);
    }

    /** Sets the view's auto-size type (TextView.AUTO_SIZE_TEXT_TYPE_*) with default sizes. */
    public static void d(AppCompatTextView view, int type) {
        view.setAutoSizeTextTypeWithDefaults(type);
    }

    /** Sets the view's text size in pixels. */
    public static void e(AppCompatTextView view, int textSize) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
