// Stands in for the serialization library's enum descriptor: entry names and their descriptors.
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class EnumDescriptor(val names: Array<String>, val elementDescriptors: Array<SerialDescriptor>)
