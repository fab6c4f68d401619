// Stands in for the serialization library's serializer of kotlin.Triple: the serializers of its three parts.
package unnamed

import kotlinx.serialization.KSerializer

class TripleSerializer(
    val firstSerializer: KSerializer<*>,
    val secondSerializer: KSerializer<*>,
    val thirdSerializer: KSerializer<*>
)
