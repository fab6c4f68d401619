// Stands in for the consent SDK's analytics events of the CCPA toggles.
package unnamed

enum class CcpaToggle {
    CCPA_TOGGLES_ON,
    CCPA_TOGGLES_OFF
}
