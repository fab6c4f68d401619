package unnamed

import java.io.Serializable

/**
 * Boxed outcome of an operation: either a plain value or a [Failure] wrapping an exception.
 */
class Result(
    @JvmField val value: Any?) : Serializable {

    override fun equals(other: Any?): Boolean {
        // Equality depends only on value, so equal Failures compare equal.
        return other is Result && value == other.value
    }

    companion object {
        /**
         * Returns the wrapped exception when [value] is a [Failure] or a failed kotlin.Result's
         * raw value (as a continuation receives it), else `null`.
         */
        @JvmStatic
        fun exceptionOrNull(value: Any?): Throwable? {
            return if (value is Failure) value.exception else STDLIB_EXCEPTION_OR_NULL.invoke(null, value) as Throwable?
        }

        // The stdlib's own exceptionOrNull of a raw kotlin.Result value; Kotlin code cannot name
        // the stdlib's Failure class.
        private val STDLIB_EXCEPTION_OR_NULL =
            kotlin.Result::class.java.getMethod("exceptionOrNull-impl", Any::class.java)
    }

    override fun hashCode(): Int {
        // A null value hashes to 0.
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        // A non-Failure value prints as Success, including null.
        return if (value is Failure) value.toString() else "Success($value)"
    }
}
