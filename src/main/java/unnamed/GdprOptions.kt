/*
 * Immutable pair of GDPR display options, compared and hashed field by field.
 */
package unnamed

internal class GdprOptions(
    val displayCmpOnlyToEUUsers: Boolean,
    val reshowCmpInMonths: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GdprOptions) return false

        if (displayCmpOnlyToEUUsers != other.displayCmpOnlyToEUUsers) return false
        if (reshowCmpInMonths != other.reshowCmpInMonths) return false

        return true
    }

    override fun hashCode(): Int {
        var result = displayCmpOnlyToEUUsers.hashCode()
        // Boolean hashes are 1231 for true and 1237 for false, and a null month count adds 0, so
        // true with null gives 1231 * 31 = 38161.
        result = 31 * result + (reshowCmpInMonths?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads GDPROptions rather than the class name.
        return "GDPROptions(displayCmpOnlyToEUUsers=$displayCmpOnlyToEUUsers, reshowCmpInMonths=$reshowCmpInMonths)"
    }
}
