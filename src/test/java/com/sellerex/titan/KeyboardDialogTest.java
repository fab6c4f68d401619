/*
 * Robolectric tests for the text entry dialog that VirtualKeyboardHandler opens over the game,
 * with the EngineShadows shadows recording each call the dialog makes into the engine. open() asks
 * for the keyboard, runs the main looper so the dialog gets built, and returns
 * KeyboardDialog.currentInstance. setUp resets the static visibility flag and imeOptions and
 * clears the recorded calls after the app has started, so each test sees only its own calls. The
 * tests check the window settings, delivery of text and OK, the reported keyboard height, reuse of
 * an open dialog and the ways it closes.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {EngineShadows.Game.class, EngineShadows.Keyboard.class})
public class KeyboardDialogTest {
    private GameApp app;

    @Before
    public void setUp() {
        VirtualKeyboardHandler.visible = false;
        KeyboardDialog.imeOptions = 0;
        app = GameAppFixture.start().get();
        // Cleared after start, so calls made while the app starts up are not counted.
        EngineShadows.calls.clear();
    }

    private KeyboardDialog open(String text, int maxLength) {
        VirtualKeyboardHandler.showKeyboard(text, maxLength);
        shadowOf(Looper.getMainLooper()).idle();
        return KeyboardDialog.currentInstance;
    }

    @Test
    public void opensOverTheGameAndHandsTextAndOkToTheEngine() {
        KeyboardDialog.setImeOptions(EditorInfo.IME_ACTION_SEND);
        KeyboardDialog dialog = open("abc", 5);
        assertTrue(dialog.isShowing());
        assertEquals("abc", dialog.editText.getText().toString());
        assertEquals(EditorInfo.IME_ACTION_SEND, dialog.editText.getImeOptions());
        InputFilter[] filters = dialog.editText.getFilters();
        // The maximum length becomes a LengthFilter, and it is the field's first filter.
        assertEquals(5, ((InputFilter.LengthFilter) filters[0]).getMax());
        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        assertEquals(R.style.KeyboardDialogAnimation, attrs.windowAnimations);
        assertNotEquals(0, R.anim.keyboard_dialog_fadein);
        assertTrue((attrs.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // FLAG_DIM_BEHIND is cleared, so the window behind the dialog is not dimmed.
        assertEquals(0, attrs.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        EngineShadows.calls.clear();
        // setText produces one "text hello" call; the button click and the editor action each send
        // their own "ok", which gives two.
        dialog.editText.setText("hello");
        dialog.actionButton.performClick();
        dialog.editText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[text hello, ok, ok]", EngineShadows.calls.toString());
    }

    @Test
    public void reportsTheKeyboardSizeAndCloses() {
        KeyboardDialog dialog = open("", 0);
        Rect frame = new Rect();
        dialog.editText.getWindowVisibleDisplayFrame(frame);
        // The expected size is 3000 minus the visible frame height plus the field height, never
        // below 0; for example a 1920 frame and a 100 field give 3000 - 1920 + 100 = 1180.
        float expected = Math.max(0f, 3000 - frame.height() + dialog.editText.getHeight());
        assertEquals(expected, KeyboardDialog.getKeyboardSize(3000), 0f);

        VirtualKeyboardHandler.hideKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(KeyboardDialog.currentInstance);
        // Once the dialog is gone, the size reported for any screen height is 0.
        assertEquals(0f, KeyboardDialog.getKeyboardSize(3000), 0f);
    }

    @Test
    public void emptyTextOpensAnEmptyFieldAndEngineTextIsNotEchoed() {
        // A null text opens the field empty.
        KeyboardDialog dialog = open(null, 0);
        assertEquals("", dialog.editText.getText().toString());
        EngineShadows.calls.clear();
        // A second request while the dialog is open reuses the same dialog and replaces its text,
        // and sends no text call back to the engine.
        open("from engine", 0);
        assertSame(dialog, KeyboardDialog.currentInstance);
        assertEquals("from engine", dialog.editText.getText().toString());
        assertTrue(EngineShadows.calls.isEmpty());
    }

    @Test
    public void aTouchOutsideTheFieldClosesTheKeyboard() {
        KeyboardDialog dialog = open("x", 0);
        // ACTION_DOWN at (1, 1) on the root layout falls outside the edit field, which hides the
        // keyboard and dismisses the dialog.
        dialog.rootLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(VirtualKeyboardHandler.visible);
        assertFalse(dialog.isShowing());
    }
}
