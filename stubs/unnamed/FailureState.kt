// Stands in for the crash reporter's failed state carrying its error.
package unnamed

class FailureState(val error: Throwable)
