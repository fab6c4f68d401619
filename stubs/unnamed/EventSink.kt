// Stands in for a library's receiver of progress events.
package unnamed

fun interface EventSink {
    fun dispatch(event: ProgressEvent)
}
