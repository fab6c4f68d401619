// Stands in for a library's holder of an observable state, starting at the value it is given.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(initial: Any?) {
    val state = MutableStateFlow(initial)
}
