package unnamed

/**
 * Node attached to a [JobCore]; disposing it removes it from that job.
 */
abstract class AbstractJob : LinkedListNode(), Disposable, Incomplete, ChildNode {
    /**
     * This must be assigned before dispose, getParent or toString; reading it earlier throws.
     */
    lateinit var job: JobCore

    // A single node never holds a child list.
    final override val list: NodeChain?
        get() = null

    final override fun dispose() {
        job.removeNode(this)
    }

    open fun getParent(): ParentJob = job

    /**
     * This is always true for a single node.
     */
    final override val isActive: Boolean
        get() = true

    final override fun toString(): String = "${javaClass.simpleName}@${hexAddress(this)}[job@${hexAddress(job)}]"
}
