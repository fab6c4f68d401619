/*
 * Collections.emptyList is one shared immutable list, so adding to it throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

/** The empty list of start-up dependencies. */
public final class AnnotationListHolder {
    public static final List<Class<? extends Initializer<?>>> list = Collections.emptyList();

    private AnnotationListHolder() {
    }
}
