// Stands in for a Flutter plugin's generated readers of method-call argument maps: each reader
// reads an argument from its map under a key named by position in properties. The plugin's own
// keys are not in the tree, so each key read here carries the name the calling code gives what
// it reads (ProviderSupplier), and a place it never reads only holds its position ("#0", ...).
package unnamed

/** One argument key; name is its key in the map. */
class ArgumentKey(val name: String)

private fun keys(unread: Int, vararg read: String): List<ArgumentKey> =
    List(unread) { ArgumentKey("#$it") } + read.map(::ArgumentKey)

class ItemListData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(5, "items")
    }
}

class ItemGroupData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(5, "items")
    }
}

class CreativeData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(2, "creativeType")
    }
}

class PlayerData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(7, "mediaType")
    }
}

class ConfigurationData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(6, "entries")
    }
}

class IdentifierData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(1, "uuid")
    }
}

class ContentData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(11, "attributes")
    }
}

class AttributeData(val map: Map<String, Any?>) {
    companion object {
        val properties = keys(
            0, "first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth", "ninth",
            "tenth", "eleventh", "twelfth", "thirteenth", "fourteenth", "fifteenth", "sixteenth",
            "seventeenth", "eighteenth", "nineteenth", "twentieth"
        )
    }
}

/** The arguments of a call that carries a configuration map. */
class ConfigurationSource(val map: Map<String, Any?>)

/** An item's argument map; its model is a read-only copy of its values. */
class ItemData(private val map: Map<String, Any?>) {
    fun toModel(): Map<String, Any?> = map.toMap()
}

/** A configuration entry's argument map; its model is a read-only copy of its values. */
class ConfigurationEntry(private val map: Map<String, Any?>) {
    fun toModel(): Map<String, Any?> = map.toMap()
}
