// Stands in for androidx's Consumer: a callback that accepts a value.
package unnamed

fun interface ConsumerHolder {
    fun accept(value: Any?)
}
