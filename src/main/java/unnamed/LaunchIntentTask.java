package unnamed;

import android.content.Context;
import android.content.Intent;

import com.sellerex.titan.TimeAlarm;

/**
 * Handles one local-notification broadcast for the app's launch activity.
 */
public class LaunchIntentTask {
    public Context context;
    public Intent intent;
    public Class<?> activityClass;

    public void execute() {
        TimeAlarm.handleLocalNotification(context, intent, activityClass);
    }
}
