package androidx.recyclerview.widget;

import java.util.ArrayList;

/**
 * Stand-in for androidx RecyclerView's recycler (shortened library name): c holds the cached view
 * holders; e() drops one (the stand-in keeps no pool to recycle it into).
 */
public class l {
    public final ArrayList<o> c = new ArrayList<>();

    public void e(int index) {
        c.remove(index);
    }
}
