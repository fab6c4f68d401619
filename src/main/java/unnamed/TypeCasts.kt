/*
 * Checks casts to Kotlin collection and function types at run time. A failure throws
 * ClassCastException naming the value's class and the target type, with the stack trace cut so it
 * starts at the caller. asMutableList and checkFunctionArity report through
 * throwClassCastException, and the plain cast failure shares the same trace trimming.
 */
package unnamed

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableList

object TypeCasts {

    @JvmStatic
    fun asMutableList(value: Any?): List<Any?>? {
        // A value with the mapped marker but not the mutable one would pass the plain List cast,
        // so it is rejected here first.
        if (value is KMappedMarker && value !is KMutableList) {
            throwClassCastException(value, "kotlin.collections.MutableList")
        }
        try {
            @Suppress("UNCHECKED_CAST")
            return value as List<Any?>?
        } catch (e: ClassCastException) {
            sanitizeStackTrace(e, TypeCasts::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun checkFunctionArity(arity: Int, value: Any?) {
        if (value != null && !isFunctionOfArity(arity, value)) {
            throwClassCastException(value, "kotlin.jvm.functions.Function$arity")
        }
    }

    /**
     * FunctionBase values report their own arity; other functions match only arities 0 to 3 by
     * interface, and anything else gives -1 and never matches.
     */
    @JvmStatic
    fun isFunctionOfArity(arity: Int, value: Any?): Boolean =
        value is Function<*> &&
                when (value) {
                    is FunctionBase<*> -> value.arity
                    is Function0<*> -> 0
                    is Function1<*, *> -> 1
                    is Function2<*, *, *> -> 2
                    is Function3<*, *, *, *> -> 3
                    else -> -1
                } == arity

    @JvmStatic
    fun throwClassCastException(value: Any?, className: String): Nothing {
        val message = MessageBuilder.concat(
            if (value == null) "null" else value::class.java.name,
            " cannot be cast to ",
            className
        )
        val exception = ClassCastException(message)
        sanitizeStackTrace(exception, TypeCasts::class.java.name)
        throw exception
    }

    // Drops the frames up to the last one in className, so the trace starts at the caller.
    private fun sanitizeStackTrace(throwable: Throwable, className: String) {
        val trace = throwable.stackTrace
        // If no frame belongs to className, indexOfLast gives -1, the range starts at 0 and the
        // whole trace is kept.
        throwable.stackTrace = trace.copyOfRange(trace.indexOfLast { it.className == className } + 1, trace.size)
    }
}
