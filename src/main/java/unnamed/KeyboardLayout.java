/*
 * Lays out each child as it is added, overriding any layout parameters it came with: an edit field
 * spans the bottom row up to the button, and any other child is pinned bottom-right and its id
 * remembered.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * The keyboard dialog's root: the action button sits at the bottom right, the edit field fills the
 * rest of the bottom row, so both stay just above the soft keyboard.
 */
public class KeyboardLayout extends RelativeLayout {
    /**
     * Id of the last non-edit child added; while it is still NO_ID an edit field gets no LEFT_OF
     * rule.
     */
    public int buttonId = View.NO_ID;

    public KeyboardLayout(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        LayoutParams params = new LayoutParams(child instanceof EditText ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        if (child instanceof EditText) {
            params.addRule(ALIGN_PARENT_LEFT);
            // The rule only applies when the button was added first; if it is added afterwards,
            // the full-width field and the button overlap.
            if (buttonId != View.NO_ID) {
                params.addRule(LEFT_OF, buttonId);
            }
        } else {
            params.addRule(ALIGN_PARENT_RIGHT);
            buttonId = child.getId();
            // A button added with empty text gets the platform's OK label.
            if (child instanceof Button && ((Button) child).getText().length() == 0) {
                ((Button) child).setText(android.R.string.ok);
            }
        }
        child.setLayoutParams(params);
    }
}
