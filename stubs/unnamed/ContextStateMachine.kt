// Stands in for the analytics tracker's state machines that add a context entity, named by kind.
package unnamed

class ContextStateMachine(kind: Int) {
    val name = when (kind) {
        0 -> "DeepLinkContext"
        2 -> "ScreenContext"
        3 -> "ScreenSummaryContext"
        else -> "Context$kind"
    }
}
