// Stands in for Play Services' object wrapper: carries an object of this process through a binder;
// unwrap() gives it back.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> extends IObjectWrapper.Stub {
    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(IObjectWrapper remote) {
        if (remote instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) remote).wrapped;
        }
        // Unlike the library, which reads any other wrapper's object by reflection, this stub
        // throws.
        throw new IllegalArgumentException("The wrapped object is not in this process");
    }
}
