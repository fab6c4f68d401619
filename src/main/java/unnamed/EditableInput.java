/*
 * An EditText styled from app resources at construction, with a public flag that the text watcher
 * reads.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import com.sellerex.titan.R;

/**
 * The keyboard dialog's edit field. While ignoreChanges is set, text changes are not reported to
 * the engine, so text the engine puts in the field is not sent back to it.
 */
public class EditableInput extends EditText {
    /**
     * InputTextWatcher.afterTextChanged reads this on every change, so it must be set before the
     * text is changed in code.
     */
    public boolean ignoreChanges;

    public EditableInput(Context context) {
        super(context);
        setBackgroundResource(R.drawable.edit_text_style);
        setTextAppearance(context, R.style.largeEdittextText);
    }
}
