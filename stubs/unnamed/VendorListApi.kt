// Stands in for the consent SDK's source of the global vendor list.
package unnamed

import com.usercentrics.tcf.core.model.gvl.VendorList

interface VendorListApi {
    suspend fun getVendorList(): VendorList
}
