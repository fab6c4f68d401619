// Stands in for the futures library's completer: it completes the future it was made for, once.
package unnamed

import java.util.concurrent.CompletableFuture

/**
 * A completer dropped without being set leaves its future pending here; androidx's Completer fails
 * it once collected.
 */
class FutureCompleter(var future: SafeFuture?) {
    var tag: Any? = null
    var cancelled = false
    var cancellationFuture: CompletableFuture<Void?>? = CompletableFuture()

    fun set(value: Any?): Boolean = finish(future?.delegate?.complete(value) == true)

    fun setException(error: Throwable): Boolean = finish(future?.delegate?.completeExceptionally(error) == true)

    // Once the future is completed the completer lets go of it.
    private fun finish(done: Boolean): Boolean {
        if (done) {
            tag = null
            future = null
            cancellationFuture = null
        }
        return done
    }

    class SafeFuture(val delegate: CompletableFuture<Any?>)
}
