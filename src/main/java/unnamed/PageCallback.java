/*
 * Only the reference is final; the Intent object stays mutable, so each load changes this same
 * instance.
 */
package unnamed;

import android.content.Intent;

/**
 * The browser tab an external web view opens: the tab intent, to which each load adds its URL.
 */
public final class PageCallback {
    public final Intent intent;

    public PageCallback(Intent intent) {
        this.intent = intent;
    }
}
