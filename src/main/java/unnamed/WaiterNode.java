/*
 * Both fields are volatile, so a thread that links, unlinks or wakes a waiter sees the writes
 * another thread made, without locking.
 */
package unnamed;

/**
 * A thread waiting for a FutureBase, linked to the next waiter.
 */
public final class WaiterNode {
    public volatile Thread thread;
    public volatile WaiterNode next;
}
