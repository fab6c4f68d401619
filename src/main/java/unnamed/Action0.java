/*
 * Only kind 11 does anything; any other kind ignores its arguments and still returns Unit.
 */
package unnamed;

import android.content.Context;

import com.usercentrics.sdk.UsercentricsOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Deferred actions held under one name, the role chosen by kind: 11 initializes the consent SDK. */
public final class Action0 implements Function0<Unit> {
    private final int kind;
    private final Object first;
    private final Object second;

    public Action0(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        if (kind == 11) {
            // The arguments cross over: second must be the Context and first the
            // UsercentricsOptions, or the casts throw ClassCastException.
            SdkState.INSTANCE.initialize((Context) second, (UsercentricsOptions) first);
        }
        return Unit.INSTANCE;
    }
}
