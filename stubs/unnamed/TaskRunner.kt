// Stands in for a library's task runner: each task runs on the runner's executor.
package unnamed

import java.util.concurrent.Executor

class TaskRunner(private val executor: Executor) {
    /** The other arguments are options the calls here leave null. */
    fun execute(task: Runnable, first: Any?, second: Any?, third: Any?) {
        executor.execute(task)
    }
}
