// Stands in for a library's subscription that is released when done.
package unnamed

fun interface Subscriber {
    fun release()
}
