// Stands in for the serialization library's holder of a decoded JSON element.
package unnamed

import kotlinx.serialization.json.JsonElement

class JsonHolder {
    var element: JsonElement? = null
}
