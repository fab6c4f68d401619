// Stands in for the serialization library's built descriptor (internal there): a descriptor with its
// element descriptors at hand.
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

@OptIn(SealedSerializationApi::class)
class BuiltDescriptor(descriptor: SerialDescriptor) : SerialDescriptor by descriptor {
    val elementDescriptors: Array<SerialDescriptor> = descriptor.elementDescriptors.toList().toTypedArray()
}
