/*
 * Only afterTextChanged does any work: it copies the whole text as a String and queues it for the
 * engine.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellerex.titan.GameApp;

/**
 * Hands each change of the keyboard field's text to the engine (HelpshiftTask's default kind calls
 * VirtualKeyboardHandler.inputTextChanged), unless the field ignores changes.
 */
public final class InputTextWatcher implements TextWatcher {
    public final EditableInput editText;

    public InputTextWatcher(EditableInput editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text that is set while the flag is true is never sent, not even later.
        if (!editText.ignoreChanges) {
            // toString copies the text now, because the Editable can keep changing after this
            // callback returns.
            GameApp.getInstance().runOnView(new HelpshiftTask(s.toString(), 4));
        }
    }
}
