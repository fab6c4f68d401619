package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The shortened name of a kotlinx.coroutines dispatcher holder: {@code c} is the dispatcher for
 * blocking I/O work.
 */
public final class z80 {
    public static final CoroutineDispatcher c = Dispatchers.getIO();
}
