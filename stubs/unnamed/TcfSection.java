// Stands in for the consent SDK's segments of a TCF v2 consent string.
package unnamed;

public enum TcfSection {
    CORE,
    VENDORS_DISCLOSED,
    VENDORS_ALLOWED,
    PUBLISHER_TC
}
