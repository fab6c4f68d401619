/*
 * Lets Java code start a receiver-taking suspend block whose outcome resumes the given completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts a suspend block through its context's dispatcher, the way a DEFAULT start does.
 */
public final class CoroutineLaunchUtil {
    private CoroutineLaunchUtil() {
    }

    /**
     * The raw Function2 is handed on unchanged, hence the unchecked warning.
     */
    @SuppressWarnings("unchecked")
    public static void startCancellable(Function2 block, Object receiver, Continuation completion) {
        CoroutineStart.DEFAULT.invoke(block, receiver, completion);
    }
}
