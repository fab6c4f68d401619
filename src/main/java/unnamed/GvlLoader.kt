/*
 * Fetches the vendor list and its declarations through two separate APIs and caches each in a
 * public mutable property, which stays null until the matching load succeeds.
 */
package unnamed

import com.usercentrics.tcf.core.model.gvl.Declarations
import com.usercentrics.tcf.core.model.gvl.VendorList

internal class GvlLoader(
    private val vendorListApi: VendorListApi,
    private val declarationsApi: DeclarationsApi,
) {
    var vendorList: VendorList? = null
    var declarations: Declarations? = null

    /**
     * @throws VendorListException
     */
    @Throws(VendorListException::class)
    suspend fun loadDeclarations(vendorListVersion: String) {
        // If the call throws, nothing is assigned and any earlier declarations are kept.
        declarations = declarationsApi.getDeclarations(vendorListVersion)
    }

    /**
     * @throws VendorListException
     */
    @Throws(VendorListException::class)
    suspend fun loadVendorList() {
        vendorList = vendorListApi.getVendorList()
    }
}
