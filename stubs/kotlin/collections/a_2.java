package kotlin.collections;

import java.util.List;

/** Stands in for a shortened Kotlin collections helper: {@code b} is listOf(element). */
public final class a_2 {
    public static List b(Object element) {
        return CollectionsKt.listOf(element);
    }
}
