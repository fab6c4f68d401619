// Stands in for the consent SDK's purpose declarations of a vendor list version (only the type is used).
package com.usercentrics.tcf.core.model.gvl;

public class Declarations {
}
