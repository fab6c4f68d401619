/*
 * Wraps an AppCompatTextView and forwards an integer type or text size to static helpers on that
 * view class. The same view is also handed to the TargetAdapter base.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoSizeTextViewHelper extends TargetAdapter {
    public final AppCompatTextView textView;

    public AutoSizeTextViewHelper(AppCompatTextView view) {
        super(view);
        this.textView = view;
    }

    public final void applyType(int type) {
        AppCompatTextView.d(this.textView, type);
    }

    public final void applyTextSize(int textSize) {
        AppCompatTextView.e(this.textView, textSize);
    }
}
