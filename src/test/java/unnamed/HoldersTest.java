/*
 * Covers small holder classes. AsciiArtRenderer asks a subclass for each row of bytes from the
 * previous row, maps every byte to one shade character, and ends each row with a newline.
 * MethodKey compares methods by name plus the integer it is given, ignoring parameter types. The
 * last test pins the default values that other components start with.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.net.Uri;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HoldersTest {
    @Test
    public void rendererMapsRowBytesToShades() {
        AsciiArtRenderer renderer = new AsciiArtRenderer(4, 2) {
            @Override
            public byte[] createSeed() {
                return null;
            }

            @Override
            public byte[] nextRow(byte[] lastRow, int y) {
                if (y == 0) {
                    assertArrayEquals(new byte[4], lastRow);
                    // Unsigned values 63, 64, 191 and 192 sit on either side of the quarter
                    // boundaries, so they give '#', '+', '.' and ' ' in that order.
                    return new byte[] {63, 64, (byte) 191, (byte) 192};
                }
                // Returning the previous row repeats it, so height 2 gives the same line twice.
                return lastRow;
            }
        };
        assertEquals("#+. \n#+. \n", renderer.toString());
    }

    @Test
    public void methodKeysMatchByNameAndParamCount() throws Exception {
        Method byChar = String.class.getMethod("indexOf", int.class);
        Method byString = String.class.getMethod("indexOf", String.class);
        // indexOf(int) and indexOf(String) differ only in parameter type, so equal keys and equal
        // hashes show that type is ignored.
        assertEquals(new MethodKey(byChar, 1), new MethodKey(byString, 1));
        assertEquals(new MethodKey(byChar, 1).hashCode(), new MethodKey(byString, 1).hashCode());
        assertNotEquals(new MethodKey(byChar, 1), new MethodKey(byChar, 2));
    }

    @Test
    public void smallComponentsHoldTheirDefaults() {
        assertThrows(NullPointerException.class, () -> new NamedList(null, null));
        RequestBuilder request = new RequestBuilder(Uri.parse("https://example.com/"));
        // A new request starts with a FixedRetryPolicy of 6 attempts, no items and a count of 0.
        assertEquals(6, ((FixedRetryPolicy) request.policy).attempts);
        assertEquals(0, request.count);
        assertNull(request.items);
        // The constructor argument does not reach value, which stays 0.
        assertEquals(0, new ZeroInitBase(5).value);
        assertEquals(-1, CheckedState.NONE.value);
    }
}
