// Stands in for the crash reporter's shortened name of the buffer capture strategy: its buffered segments and scopes.
package io.sentry.android.replay.capture;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class g {
    public final List<Object> x = new ArrayList<>();
    public final Consumer<j> u;

    public g(Consumer<j> scopes) {
        u = scopes;
    }
}
