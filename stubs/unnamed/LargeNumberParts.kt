// Stands in for a library's three 32-bit parts of one large number, highest first.
package unnamed

class LargeNumberParts(val high: Long, val middle: Long, val low: Long)
