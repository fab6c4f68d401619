/*
 * JobCore treats any state of this type as not yet completed.
 */
package unnamed

/**
 * State of a job that has not completed yet: whether it is active, and the list it keeps.
 */
interface IncompleteState {
    val isActive: Boolean
    val list: HandlerList?
}
