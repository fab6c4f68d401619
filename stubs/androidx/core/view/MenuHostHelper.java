package androidx.core.view;

import android.view.MenuItem;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for androidx core's menu host helper: b holds the menu providers of the host; a provider
 * that is a MenuItem.OnMenuItemClickListener may handle a picked item.
 */
public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();

    /** True once a provider handles the item; the providers after it are not asked. */
    public boolean onMenuItemSelected(MenuItem item) {
        for (Object provider : b) {
            // The library asks every MenuProvider's onMenuItemSelected; this stub asks only click
            // listeners.
            if (provider instanceof MenuItem.OnMenuItemClickListener
                    && ((MenuItem.OnMenuItemClickListener) provider).onMenuItemClick(item)) {
                return true;
            }
        }
        return false;
    }
}
