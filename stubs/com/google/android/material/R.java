// Stands in for material's R: ids are the app's, assigned by name when the class loads.
package com.google.android.material;

import tiae.IntegrityCheck;

public final class R {
    private R() { }

    public static final class id {
        private id() { }

        public static int mtrl_internal_children_alpha_tag;

        static {
            IntegrityCheck.load(id.class, 0);
        }
    }
}
