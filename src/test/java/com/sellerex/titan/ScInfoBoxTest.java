/*
 * Checks that ScInfoBox.make builds a box that show attaches to the running GameApp next to the
 * stage view, with the given text, button label and click listener, and that dismiss removes the
 * view and clears box.view.
 */
package com.sellerex.titan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScInfoBoxTest {
    @Test
    public void theBoxShowsOverTheGameWithItsButtonAndIsDismissed() {
        GameApp app = GameAppFixture.start().get();
        List<String> clicks = new ArrayList<>();
        // The listener records each click, so the list size counts how many times the button
        // fired.
        ScInfoBox box = ScInfoBox.make("Server maintenance soon", 7, "Details", v -> clicks.add("clicked"));
        // The boxes' shared view id is generated on the first make.
        assertTrue(ScInfoBox.viewId > 0);
        box.show();
        // Idling runs any work that show posted to the main looper before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(app.findViewById(R.id.InfoBox));
        assertNotNull(app.findViewById(R.id.stage));
        assertEquals("Server maintenance soon", ((TextView) app.findViewById(R.id.infoBoxText)).getText().toString());
        Button button = app.findViewById(R.id.infoBoxButton);
        assertEquals("Details", button.getText().toString());
        // performClick goes through the listener passed to make, so exactly one entry must appear.
        button.performClick();
        assertEquals(1, clicks.size());

        box.dismiss();
        // Idling again lets the removal complete before the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.findViewById(R.id.InfoBox));
        assertNull(box.view);
    }
}
