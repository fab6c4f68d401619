// Stands in for a library's posted work: it runs its target when that is a Runnable.
package unnamed

class PendingTask(private val target: Any?) : Runnable {
    override fun run() {
        (target as? Runnable)?.run()
    }
}
