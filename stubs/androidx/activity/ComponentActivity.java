package androidx.activity;

import android.app.Activity;

/**
 * Stands in for androidx's ComponentActivity: an Activity (reportFullyDrawn is the platform's).
 */
public class ComponentActivity extends Activity {
}
