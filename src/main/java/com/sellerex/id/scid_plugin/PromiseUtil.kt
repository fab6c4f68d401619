/*
 * Wraps coroutines as promises. task starts work on the IO dispatcher, and nullAfter bounds an
 * existing promise by a timeout. subscribeUiWith waits on the main dispatcher and passes the
 * outcome to PromiseCallback objects that hold the context only weakly. deliverValue and
 * deliverError call a callback only while that context is still reachable, and otherwise drop the
 * outcome.
 */
package com.sellerex.id.scid_plugin

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.PromiseCallback

/**
 * Runs [block] on the background dispatcher; the promise ends with its value or its exception.
 */
fun <T> task(block: suspend CoroutineScope.() -> T): Deferred<T> = CoroutineScope(Dispatchers.IO).async(block = block)

/**
 * The same value, or null when it has not come within [timeoutMs].
 */
fun <T> Deferred<T>.nullAfter(timeoutMs: Long): Deferred<T?> = task { withTimeoutOrNull(timeoutMs) { await() } }

/**
 * Hands the outcome to [onSuccess] or [onError] on the main thread, while [context] is still alive.
 */
fun <T> Deferred<T>.subscribeUiWith(
    context: Context,
    onSuccess: (Context, T) -> Any?,
    onError: (Context, Exception) -> Any?
) {
    // Only a weak reference is captured, so a pending promise does not keep an activity in memory.
    val contextRef = WeakReference(context)
    val onValue = PromiseCallback(contextRef, onSuccess, 0)
    val onFailure = PromiseCallback(contextRef, onError, 1)
    CoroutineScope(Dispatchers.Main).launch {
        // A failure goes to onFailure and returns, so onValue runs only on success.
        val value = try {
            await()
        } catch (e: Exception) {
            onFailure.invoke(e)
            return@launch
        }
        onValue.invoke(value)
    }
}

@JvmName("c")
internal fun <T> deliverValue(contextRef: WeakReference<Context>, callback: (Context, T) -> Any?, value: T): Any {
    // A collected context skips the callback; the result is Unit either way.
    contextRef.get()?.let { callback(it, value) }
    return Unit
}

@JvmName("b")
internal fun deliverError(contextRef: WeakReference<Context>, callback: (Context, Exception) -> Any?, exception: Exception): Any {
    contextRef.get()?.let { callback(it, exception) }
    return Unit
}
