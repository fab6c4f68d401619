// Stands in for the consent SDK's source of the purpose declarations of a vendor list version.
package unnamed

import com.usercentrics.tcf.core.model.gvl.Declarations

interface DeclarationsApi {
    suspend fun getDeclarations(vendorListVersion: String): Declarations
}
