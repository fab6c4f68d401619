/*
 * Looks up public static fields and one-argument static methods by class name, and turns any
 * reflection failure into null.
 */
package com.sellerex.titan;

import java.lang.reflect.Method;

/**
 * Reflection helpers for optional classes: a class or member that is missing gives null.
 */
public class ReflectionUtils {
    public static Object getStaticFieldValue(String className, String fieldName) {
        try {
            return Class.forName(className).getField(fieldName).get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Object callStaticMethod(String className, String methodName, Class<?> parameterType, Object argument) {
        try {
            Method method = Class.forName(className).getMethod(methodName, parameterType);
            // Null also comes from a void method, and an exception the method throws arrives as
            // InvocationTargetException and likewise gives null.
            return method.invoke(null, argument);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
