/*
 * A static-only utility; toKotlinClass reads the reference's Java class once and answers from it
 * alone.
 */
package unnamed;

/**
 * Helpers behind class references.
 */
public final class ReflectionHelpers {
    private ReflectionHelpers() {
    }

    /** The class a reference stands for, primitives given as their wrapper class. */
    public static Object toKotlinClass(KClassLike reference) {
        Class<?> type = reference.getJavaClass();
        if (!type.isPrimitive()) {
            return type;
        }
        switch (type.getName()) {
            case "boolean": return Boolean.class;
            case "char": return Character.class;
            case "byte": return Byte.class;
            case "short": return Short.class;
            case "int": return Integer.class;
            case "float": return Float.class;
            case "long": return Long.class;
            case "double": return Double.class;
            // void.class is the only other primitive class, so it lands here and gives Void.class;
            // for example, int.class gives Integer.class and String.class comes back unchanged.
            default: return Void.class;
        }
    }
}
