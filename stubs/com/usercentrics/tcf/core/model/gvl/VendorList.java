// Stands in for the consent SDK's global vendor list as loaded (only the type is used).
package com.usercentrics.tcf.core.model.gvl;

public class VendorList {
}
