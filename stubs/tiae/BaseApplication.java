package tiae;

import android.app.Application;

/**
 * Stand-in for the protection runtime's application base class; the runtime's early set-up is
 * native, so the stand-in is a plain Application.
 */
public class BaseApplication extends Application {
}
