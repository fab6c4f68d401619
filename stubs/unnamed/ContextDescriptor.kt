// Stands in for the serialization library's descriptor paired with the class it serves (internal there).
package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Equality here is by identity, unlike the library's class, which compares original and kClass.
 */
@OptIn(SealedSerializationApi::class)
class ContextDescriptor(val original: SerialDescriptor, val kClass: KClass<*>) : SerialDescriptor by original {
    override val serialName: String = "${original.serialName}<${kClass.simpleName}>"
}
