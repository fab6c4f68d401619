/*
 * Success listener that ignores whatever result it is given.
 */
package unnamed;

import com.google.android.play.core.tasks.OnSuccessListener;

public final class NoOpSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object obj) {
    }
}
