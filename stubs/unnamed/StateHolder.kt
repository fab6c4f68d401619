// Stands in for the sign-in library's connection state: an observable int, starting at the given
// state.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder(initial: Int) {
    @JvmField
    val state = MutableStateFlow(initial)
}
