// Stands in for the coroutines library's receive result of a closed channel.
package unnamed

class ClosedResult(val cause: Throwable?)
