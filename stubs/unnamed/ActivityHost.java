package unnamed;

import android.content.Intent;

/** Stands in for what Play Services' dialog redirect starts activities from (an Activity implements it as is). */
public interface ActivityHost {
    void startActivityForResult(Intent intent, int requestCode);
}
