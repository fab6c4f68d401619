// Stands in for emoji2's metadata repository (shortened name ra2): the emoji typeface, the chars
// of every emoji (two per emoji) and one metadata table per emoji.
package unnamed;

import android.graphics.Typeface;

public final class ra2 {
    public final rb1[] a;
    public final char[] b;
    public final Typeface d;

    public ra2(rb1[] tables, char[] chars, Typeface typeface) {
        this.a = tables;
        this.b = chars;
        this.d = typeface;
    }
}
