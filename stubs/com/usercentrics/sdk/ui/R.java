// Stands in for the consent UI library's R: ids are the app's, assigned by name when the class loads.
package com.usercentrics.sdk.ui;

import tiae.IntegrityCheck;

public final class R {
    private R() { }

    public static final class dimen {
        private dimen() { }

        public static int ucCardVerticalMargin;
        public static int ucFirstLayerCardsVerticalMargin;
        public static int ucFirstLayerPopupMargin;

        static {
            IntegrityCheck.load(dimen.class, 0);
        }
    }

    public static final class id {
        private id() { }

        public static int ucLinkText;

        static {
            IntegrityCheck.load(id.class, 0);
        }
    }
}
