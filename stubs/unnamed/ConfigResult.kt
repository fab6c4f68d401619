// Stands in for the consent SDK's fetched settings: the customizer JSON, the location and the web-view flag.
package unnamed

data class ConfigResult(val customizerJson: String, val geoLocation: String, val isWV: Boolean)
