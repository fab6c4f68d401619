// Stands in for the serialization library's descriptor helpers (internal there).
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Unlike the library, this hash leaves out the descriptor's element names and kinds.
 */
object DescriptorUtils {
    /** A hash of the descriptor's name and of the names of the given descriptors, in order. */
    @JvmStatic
    fun hashCodeOf(descriptor: SerialDescriptor, descriptors: Array<SerialDescriptor>): Int =
        31 * descriptor.serialName.hashCode() + descriptors.map { it.serialName }.hashCode()
}
