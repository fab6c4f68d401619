package unnamed;

import kotlin.io.OnErrorAction;

/**
 * The shortened name of Kotlin's kotlin.io.OnErrorAction: its constants are the library's own.
 */
public final class yp1 {
    public static final OnErrorAction TERMINATE = OnErrorAction.TERMINATE;
}
