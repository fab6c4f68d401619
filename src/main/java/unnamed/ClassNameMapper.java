/*
 * The table is filled once when the class loads and only read afterwards. mapName is a plain
 * HashMap lookup, so "int" and "java.lang.Integer" both give "Int".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Kotlin's simple names for the Java classes that Kotlin maps onto its own types.
 */
public final class ClassNameMapper {
    private static final Map<String, String> SIMPLE_NAMES = new HashMap<>();

    static {
        // Entries alternate a Java name and then its Kotlin name. Nested classes use the binary $
        // form, so "java.util.Map$Entry" gives "Entry" while "java.util.Map.Entry" finds nothing.
        String[] pairs = {
            "boolean", "Boolean", "char", "Char", "byte", "Byte", "short", "Short",
            "int", "Int", "float", "Float", "long", "Long", "double", "Double",
            "java.lang.Boolean", "Boolean", "java.lang.Character", "Char", "java.lang.Byte", "Byte",
            "java.lang.Short", "Short", "java.lang.Integer", "Int", "java.lang.Float", "Float",
            "java.lang.Long", "Long", "java.lang.Double", "Double", "java.lang.Object", "Any",
            "java.lang.String", "String", "java.lang.CharSequence", "CharSequence",
            "java.lang.Throwable", "Throwable", "java.lang.Cloneable", "Cloneable",
            "java.lang.Number", "Number", "java.lang.Comparable", "Comparable", "java.lang.Enum", "Enum",
            "java.lang.annotation.Annotation", "Annotation", "java.lang.Iterable", "Iterable",
            "java.util.Iterator", "Iterator", "java.util.Collection", "Collection", "java.util.List", "List",
            "java.util.Set", "Set", "java.util.ListIterator", "ListIterator", "java.util.Map", "Map",
            "java.util.Map$Entry", "Entry",
        };
        // Stepping by two pairs each name with the one after it; a repeated Java name would keep
        // its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            SIMPLE_NAMES.put(pairs[i], pairs[i + 1]);
        }
    }

    /**
     * marker is not stored; every lookup goes through the static table.
     */
    public ClassNameMapper(Object marker) {
    }

    /** The Kotlin simple name for a Java class name, or null when Kotlin does not map it. */
    public static String mapName(String javaName) {
        return SIMPLE_NAMES.get(javaName);
    }
}
