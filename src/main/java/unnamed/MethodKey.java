/*
 * Key that identifies a reflected method by its name and parameter count. The constructor also
 * makes the method accessible.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int paramCount;
    public final Method method;

    public MethodKey(Method method, int paramCount) {
        this.paramCount = paramCount;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object other) {
        MethodKey methodKey;

        if (this == other) {
            return true;
        }
        // The declaring class and parameter types are ignored, so overloads with the same name and
        // count compare equal.
        if (!(other instanceof MethodKey) || (this.paramCount != (methodKey = (MethodKey) other).paramCount || !this.method.getName().equals(methodKey.method.getName()))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: "run" with 2 parameters hashes to "run".hashCode() + 62, which matches equals.
        return this.method.getName().hashCode() + (this.paramCount * 31);
    }
}
