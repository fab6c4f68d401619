/*
 * Shows a full-screen, transparent dialog holding a single-line text field and an action button
 * inside a KeyboardLayout. Static fields pass settings from the caller to onCreate: initialText
 * and initialFilters are used once and then set to null, while imeOptions stays set. The
 * constructor stores the dialog in currentInstance and onStop clears it, so the static
 * getKeyboardSize and setImeOptions reach only the live dialog.
 */
package com.sellerex.titan;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tiae.WindowCalls;

import unnamed.DialogClickListener;
import unnamed.DialogTouchListener;
import unnamed.EditableInput;
import unnamed.InputActionListener;
import unnamed.InputKeyListener;
import unnamed.InputTextWatcher;
import unnamed.KeyboardLayout;

public class KeyboardDialog extends Dialog {
    /**
     * One Rect is reused by every getKeyboardSize call instead of creating a new one each time.
     */
    public static final Rect tempRect;
    public static KeyboardDialog currentInstance;
    public static InputFilter[] initialFilters;
    public static int imeOptions;
    public static String initialText;
    public final GameApp gameApp;
    public final EditableInput editText;
    public final KeyboardLayout rootLayout;
    /**
     * Display width read once in the constructor; later size changes, such as a rotation, do not
     * update it.
     */
    public final int screenWidth;
    public final Button actionButton;
    public Typeface typeface;

    static
    {
        tempRect = new Rect();
    }

    public KeyboardDialog(GameApp app) {
        super(app, R.style.KeyboardDialog);

        gameApp = app;
        // Android requires window features to be requested before content is set, which is why
        // this is done here, ahead of setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        EditableInput editText = new EditableInput(app);
        editText.setOnEditorActionListener(new InputActionListener());
        editText.setOnKeyListener(new InputKeyListener());
        editText.addTextChangedListener(new InputTextWatcher(editText));
        this.editText = editText;

        Button button = new Button(app);
        actionButton = button;

        KeyboardLayout layout = new KeyboardLayout(app);
        rootLayout = layout;

        Point point = new Point();
        app.getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;

        // The newest dialog replaces any earlier one as the target of the static methods.
        currentInstance = this;
    }

    /**
     * Uses the system display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public static int dpToPx(int dp) {
        GameApp.getInstance().getResources();
        Resources resources = Resources.getSystem();
        return (int)(dp * resources.getDisplayMetrics().density + 0.5f);
    }

    /**
     * Returns 0 unless the keyboard is flagged visible and a live dialog with a text field exists.
     * Otherwise it takes the screen height, subtracts the visible frame height and adds the text
     * field height. For example, 2000 − (1200 − 0) + 100 = 900. A negative result is reported as
     * 0.
     */
    public static float getKeyboardSize(int heightPixels) {
        final Rect rect;
        int editTextHeight;
        float keyboardHeight;

        if (VirtualKeyboardHandler.visible) {
            if (currentInstance != null) {
                if (currentInstance.editText != null) {
                    rect = tempRect;
                    currentInstance.editText.getWindowVisibleDisplayFrame(rect);
                    editTextHeight = currentInstance.editText.getHeight();
                    keyboardHeight = (float)(heightPixels - (rect.bottom - rect.top)) + editTextHeight;
                    if (keyboardHeight < 0f) {
                        return 0f;
                    } else {
                        return keyboardHeight;
                    }
                }
            }
        }

        return 0f;
    }

    public static void setImeOptions(int imeOptions) {
        // Stored even when no dialog exists, so onCreate applies it to a dialog created later.
        KeyboardDialog.imeOptions = imeOptions;
        if (currentInstance != null) {
            TextView editText = currentInstance.editText;
            if (editText != null) {
                editText.setImeOptions(imeOptions);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EditableInput editText = this.editText;
        typeface = editText.getTypeface();
        editText.setFocusable(true);
        // Plain text with the auto-complete flag, kept on one line by setSingleLine.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
        editText.setSingleLine();

        DialogTouchListener touchListener = new DialogTouchListener(this, 0);
        KeyboardLayout rootLayout = this.rootLayout;
        rootLayout.setOnTouchListener(touchListener);

        int newId = View.generateViewId();
        View actionButton = this.actionButton;
        actionButton.setId(newId);
        actionButton.setOnClickListener(new DialogClickListener(this, 4));

        // These parameters make the root layout fill the dialog window.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(actionButton);
        rootLayout.addView(editText);
        rootLayout.setFitsSystemWindows(true);
        setContentView(rootLayout, params);

        String initialText = KeyboardDialog.initialText;
        if (initialText != null) {
            editText.setText(initialText);
            // Cleared after use so a later dialog does not start with the same text.
            KeyboardDialog.initialText = null;
        }

        InputFilter[] initialFilters = KeyboardDialog.initialFilters;
        if (initialFilters != null) {
            editText.setFilters(initialFilters);
            KeyboardDialog.initialFilters = null;
        }

        editText.setImeOptions(imeOptions);

        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        updateUIFlags();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After this, getKeyboardSize returns 0 and setImeOptions only stores its value until a
        // new dialog is constructed.
        initialText = null;
        currentInstance = null;
    }

    /**
     * Makes the window transparent and full-size and lets it draw behind the system bars. Below
     * API level 30, the status and navigation bars are also made translucent. Finally,
     * FLAG_FULLSCREEN is passed as both the value and the mask.
     */
    public void updateUIFlags() {
        Window window = getWindow();
        WindowCalls.invoke(window, 2);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;

        window.addFlags(flags);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.addFlags(flags);


            flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            window.addFlags(flags);
        }

        flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        WindowCalls.invokeFlags(window, flags, flags);
    }
}
