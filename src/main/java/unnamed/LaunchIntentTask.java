/*
 * AsyncTask whose three fields the caller sets before execute; doInBackground hands them unchanged
 * to TimeAlarm.handleLocalNotification and returns null, as nothing is published back to the main
 * thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellerex.titan.TimeAlarm;

/**
 * Handles one local-notification broadcast for the app's launch activity, off the main thread,
 * since building the notification may download its image.
 */
public class LaunchIntentTask extends AsyncTask<Void, Void, Void> {
    public Context context;
    public Intent intent;
    public Class<?> activityClass;

    @Override
    protected Void doInBackground(Void... params) {
        TimeAlarm.handleLocalNotification(context, intent, activityClass);
        return null;
    }
}
