/*
 * update and restore must be called as a pair with the same context, and restore must get exactly
 * the object that update returned. Elements of other types are neither touched nor saved.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Installs a context's thread-context elements on the current thread while a coroutine runs
 * there, and puts the previous values back afterwards.
 */
public final class ThreadContextUtil {
    private ThreadContextUtil() {
    }

    /** Returns what restore needs; countOrElement is not used. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object update(CoroutineContext context, Object countOrElement) {
        List<Object[]> previous = new ArrayList<>();
        // fold visits the elements in the context's own order and passes one list through them
        // all, so the list records each element in the order its value was installed.
        context.fold(previous, (saved, element) -> {
            if (element instanceof ThreadContextElement) {
                saved.add(new Object[]{element, ((ThreadContextElement) element).updateThreadContext(context)});
            }
            return saved;
        });
        return previous;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void restore(CoroutineContext context, Object previous) {
        List<Object[]> saved = (List<Object[]>) previous;
        // Restores in reverse order, so if two elements change the same thread state, the first
        // one installed is undone last and the state ends as it was before update.
        for (int i = saved.size() - 1; i >= 0; i--) {
            ((ThreadContextElement) saved.get(i)[0]).restoreThreadContext(context, saved.get(i)[1]);
        }
    }
}
