/*
 * Wraps the array without copying, so later writes to the array show through size and iteration.
 */
package unnamed

/**
 * A read-only collection view of an array.
 */
class ArrayWrapper(private val values: Array<out Any?>) : AbstractCollection<Any?>() {
    override val size: Int
        get() = values.size

    override fun iterator(): Iterator<Any?> = values.iterator()
}
