// Stands in for a library's mapper of input data to its model: a read-only copy of the input's fields.
package unnamed

class InputData(val fields: Map<String, Any?>)

object InputMapper {
    @JvmStatic
    fun map(input: InputData): Map<String, Any?> = input.fields.toMap()
}
