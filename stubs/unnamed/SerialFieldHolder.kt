// Stands in for the serialization library's serializer that keeps the annotations of its class.
package unnamed

class SerialFieldHolder(val annotations: List<Annotation>)
