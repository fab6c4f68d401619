// Stands in for the serialization library's JSON tree encoder: each element is put under its tag.
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonNodeEncoder {
    val tagStack: MutableList<Any?> = ArrayList()
    val content = LinkedHashMap<String, JsonElement>()

    fun putElement(key: String, element: JsonElement) {
        content[key] = element
    }
}
