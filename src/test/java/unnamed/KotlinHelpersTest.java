/*
 * Checks Kotlin-facing helpers. ClassReference gives Kotlin simple names and treats a primitive
 * class and its boxed class as one. ValuesView is a live, remove-only view over a CompactMap's
 * values. VarianceMapping numbers each KVariance constant for a switch.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.functions.Function22;
import kotlin.reflect.KVariance;
import org.junit.Test;

public class KotlinHelpersTest {
    @Test
    public void classReferencesNameAndCompareLikeKotlin() {
        // Primitive arrays take the Kotlin array name, and object arrays of any element type
        // become plain "Array".
        assertEquals("IntArray", new ClassReference(int[].class).computeSimpleName());
        assertEquals("Array", new ClassReference(String[].class).computeSimpleName());
        assertEquals("Int", new ClassReference(Integer.class).computeSimpleName());
        assertEquals("ArrayList", new ClassReference(ArrayList.class).computeSimpleName());
        // An anonymous class has no simple name, so null is returned rather than an empty string.
        assertNull(new ClassReference(new Object() { }.getClass()).computeSimpleName());
        // int and Integer are one Kotlin class, so they compare equal and hash alike, while long
        // and Integer stay different.
        assertEquals(new ClassReference(int.class), new ClassReference(Integer.class));
        assertEquals(new ClassReference(int.class).hashCode(), new ClassReference(Integer.class).hashCode());
        assertNotEquals(new ClassReference(long.class), new ClassReference(Integer.class));
        // Function interfaces are indexed by arity, so Function22 maps to 22.
        assertEquals(22, ClassReference.kotlinFunctionIndexes.get(Function22.class));
    }

    @Test
    public void valuesViewIsLiveAndRemovesFirstMatch() {
        CompactMap map = new CompactMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 1);
        ValuesView values = new ValuesView(map);
        // Only the first entry holding 1 ("a") is removed, so the values run 2, then 1 from "c".
        assertTrue(values.remove(1));
        assertEquals(Arrays.asList(2, 1), new ArrayList<Object>(values));
        Iterator<?> it = values.iterator();
        it.next();
        // Removing through the iterator takes out "b" from the backing map, leaving one entry
        // whose value is 1.
        it.remove();
        assertEquals(1, map.size);
        assertTrue(values.contains(1));
        try {
            values.add(3);
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test(expected = UnsupportedOperationException.class)
    public void valuesViewChecksMutabilityBeforeLookingUp() {
        // A built map is read-only, and remove throws before searching, even for a value that is
        // not there.
        new ValuesView(new CompactMap().build()).remove("absent");
    }

    @Test
    public void varianceMappingNumbersEachConstant() {
        int[] map = VarianceMapping.CASE_BY_ORDINAL;
        // Case numbers start at 1 and follow declaration order.
        assertEquals(1, map[KVariance.INVARIANT.ordinal()]);
        assertEquals(2, map[KVariance.IN.ordinal()]);
        assertEquals(3, map[KVariance.OUT.ordinal()]);
    }
}
