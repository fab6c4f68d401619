// Stands in for the consent UI's action callbacks.
package unnamed

fun interface UiAction {
    fun invoke()
}
