// Stands in for a library's holder of an observable state, starting at the value it is given (the
// sign-in library's connection state is an int).
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(initial: Any?) {
    @JvmField
    val state = MutableStateFlow(initial)
}
