package unnamed

import kotlinx.coroutines.DisposableHandle

/**
 * Node attached to a [JobCore]; disposing it removes it from that job.
 */
abstract class AbstractJob : LinkedListNode(), DisposableHandle, IncompleteState, ChildNode {
    /**
     * This must be assigned before dispose, getParent or toString; reading it earlier throws.
     */
    lateinit var job: JobCore

    // A single node never holds a child list.
    final override val list: HandlerList?
        get() = null

    final override fun dispose() {
        job.removeNode(this)
    }

    open fun getParent(): JobHandle = job

    /**
     * This is always true for a single node.
     */
    final override val isActive: Boolean
        get() = true

    final override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}

// Identity hash of value in hex, as debug strings show it.
private fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
