package unnamed

import java.lang.ref.WeakReference

import kotlinx.coroutines.Deferred

/**
 * Coroutine bodies that await a [Deferred] and report its outcome through callbacks.
 */
internal class DeferredCallbackCoroutine {

    /**
     * Returns [value] when [entries] is empty; otherwise only the first entry is looked at.
     */
    fun scanEntries(entries: List<Any?>, value: Any?): Any? {
        val iterator = entries.iterator()
        if (!iterator.hasNext()) {
            return value
        }
        if (iterator.next() == null) {
            // a null entry cannot be checked
            throw NullPointerException()
        }
        io.sentry.u2.g()
        // Any non-null first entry yields null, whatever the rest of the list holds.
        return null
    }

    /**
     * Awaits [deferred] and hands its value to [onSuccess]. An [Exception] from either step goes
     * to [onError]; [onFinally] runs in every case.
     */
    suspend fun <T> awaitAndCallback(
        deferred: Deferred<T>,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit,
        onFinally: (() -> Unit)? = null,
    ) {
        try {
            val result = deferred.await()
            onSuccess(result)
        } catch (cause: Exception) {
            onError(cause)
        } finally {
            onFinally?.invoke()
        }
    }

    /**
     * Awaits [deferred] and invokes the callbacks only if [weakRef] is still alive.
     */
    suspend fun <T, R : Any> awaitWeak(
        deferred: Deferred<T>,
        weakRef: WeakReference<R>,
        onSuccess: ((R, T) -> Unit)? = null,
        onError: ((R, Exception) -> Unit)? = null,
        onFinally: ((R) -> Unit)? = null,
    ) {
        try {
            val result = deferred.await()
            // If the referent was collected, the awaited result is dropped without any callback.
            weakRef.get()?.let { onSuccess?.invoke(it, result) }
        } catch (cause: Exception) {
            weakRef.get()?.let { onError?.invoke(it, cause) }
        } finally {
            // Each callback rechecks the reference, so the referent may vanish between onSuccess
            // and onFinally.
            weakRef.get()?.let { onFinally?.invoke(it) }
        }
    }
}
