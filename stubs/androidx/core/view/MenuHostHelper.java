package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for androidx core's menu host helper: b holds the menu providers of the host. */
public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> b = new CopyOnWriteArrayList<>();
}
