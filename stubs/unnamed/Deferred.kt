package unnamed

/**
 * The shortened name of kotlinx.coroutines' Deferred: a value that comes later.
 */
typealias Deferred<T> = kotlinx.coroutines.Deferred<T>
