// Stands in for a library's holder of one computed value.
package unnamed

class ResultHolder(val value: Any?)
