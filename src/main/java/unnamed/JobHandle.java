/*
 * What a child finds under JobKey in its context; JobCore both implements it and calls it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A job as its children see it in a coroutine context: a child attaches itself to it.
 */
public interface JobHandle extends CoroutineContext.Element {
    void attachChild(JobCore child);
}
