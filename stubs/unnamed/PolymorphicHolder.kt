// Stands in for the serialization library's polymorphic serializer: its base class and annotations.
package unnamed

import kotlin.reflect.KClass

class PolymorphicHolder(val baseClass: KClass<*>, val annotations: List<Annotation>)
