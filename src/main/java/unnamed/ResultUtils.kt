/*
 * An open class whose helper is marked @JvmStatic, so Java code calls it as
 * ResultUtils.throwOnFailure without a companion instance.
 */
package unnamed

/**
 * Helpers for the raw values a continuation is resumed with; also the base of the consent UI's
 * card contents (PredefinedUIPurposeCardContent).
 */
open class ResultUtils {
    companion object {
        /** Throws the exception a failed value carries; any other value passes. */
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            Result.exceptionOrNull(value)?.let { throw it }
        }
    }
}
