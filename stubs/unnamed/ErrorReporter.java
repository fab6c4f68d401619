// Stands in for the consent SDK's error reporter: reported errors go to Android's log.
package unnamed;

import android.util.Log;

public class ErrorReporter {
    public void report(SdkError error) {
        Log.e("Usercentrics", String.valueOf(error.getMessage()), error);
    }
}
