// Stands in for androidx.transition's R: ids are the app's, assigned by name when the class loads.
package androidx.transition;

import tiae.IntegrityCheck;

public final class R {
    private R() { }

    public static final class id {
        private id() { }

        public static int ghost_view_holder;

        static {
            IntegrityCheck.load(id.class, 0);
        }
    }
}
