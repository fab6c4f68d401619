/*
 * Wraps a Java class as a class reference that works without the full Kotlin reflection library. A
 * static table, built once at class load, maps Function0 to Function22 to the indexes 0 to 22.
 * computeSimpleName derives a Kotlin-style simple name, with special cases for anonymous, local
 * and array classes and a name mapper for built-in types. Equality and hashing both go through
 * ReflectionHelpers.toKotlinClass, so they stay consistent.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.*;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class ClassReference implements KClassLike, ClassTypeReference {
    /**
     * A single shared mapper, constructed with a null argument and consulted by computeSimpleName.
     */
    public static final ClassNameMapper nameMapper = new ClassNameMapper(null);
    public static final Map kotlinFunctionIndexes;
    public final Class jClass;

    static {
        // The array order fixes each index: FunctionN sits at position N, so Function3 maps to 3.
        Iterable functionClasses = ArraysKt
                           .asIterable(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int index = 0;
        for (Object item : functionClasses) {
            int nextIndex = index + 1;
            // The index can only go negative after int overflow, which 23 entries never reach.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Class functionClass = (Class) item;
            Integer boxedIndex = index;
            destination.add(new Pair(functionClass, boxedIndex));
            index = nextIndex;
        }
        kotlinFunctionIndexes = MapsKt.toMap(destination);
    }

    public ClassReference(Class jClass) {
        // getClass on the argument throws NullPointerException for null, so a reference never
        // wraps a null class.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public Class getJavaClass() {
        return jClass;
    }

    public final String computeSimpleName() {
        nameMapper.getClass();
        Class<?> jClass = this.jClass;
        Class<?> cls = jClass;
        jClass.getClass();
        // Anonymous classes have no usable simple name, so null is returned for them.
        if (cls.isAnonymousClass()) {
            return null;
        } else if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                // Keeps the text after "methodName$" and returns the whole simple name when that
                // prefix is absent, e.g. "run$Helper" inside method run becomes "Helper".
                return StringsKt.substringAfter(simpleName, enclosingMethod.getName() + "$", simpleName);
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                return StringsKt.substringAfter(simpleName, enclosingConstructor.getName() + "$", simpleName);
            }
            // With no enclosing method or constructor, everything after the first dollar sign is
            // kept, so "a$b" gives "b" and a name without one is returned unchanged.
            int separatorIndex = StringsKt.indexOf(simpleName, '$', 0, false);
            if (separatorIndex == -1) {
                return simpleName;
            }
            separatorIndex++;
            return simpleName.substring(separatorIndex, simpleName.length());
        } else if (cls.isArray()) {
            Class<?> componentType = cls.getComponentType();
            String arrayName = null;
            // Only primitive component types are looked up. A mapped name gets "Array" appended,
            // and every other array, including object arrays, is named plain "Array".
            if (componentType.isPrimitive()) {
                String mapped = ClassNameMapper.mapName(componentType.getName());
                if (mapped != null) {
                   arrayName = mapped.concat("Array");
                }
            }

            if (arrayName == null) {
                return "Array";
            }

            return arrayName;
        } else {
            // Other classes use the mapper's name for the fully qualified class name when one
            // exists, otherwise the JVM simple name.
            String mapped = ClassNameMapper.mapName(cls.getName());
            return mapped == null ? cls.getSimpleName() : mapped;
        }
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when the other object is also a ClassReference and both convert to equal
        // values; hashCode uses the same conversion, so equal references hash alike.
        return other instanceof ClassReference &&
               ReflectionHelpers.toKotlinClass(this).equals(
                                   ReflectionHelpers.toKotlinClass((KClassLike) other));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.jClass);
        sb.append(" (Kotlin reflection is not available)");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return ReflectionHelpers.toKotlinClass(this)
                    .hashCode();
    }

}
