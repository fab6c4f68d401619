/*
 * A singleton key, so every context looks jobs up under the same instance.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Key under which a JobCore sits in its coroutine context.
 */
public final class JobKey implements CoroutineContext.Key<JobHandle> {
    public static final JobKey INSTANCE = new JobKey();

    private JobKey() {
    }
}
