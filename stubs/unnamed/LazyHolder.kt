// Stands in for a library's lazily built value: its factory creates it.
package unnamed

class LazyHolder(val factory: Factory) {
    fun interface Factory {
        fun create(): Any?
    }
}
