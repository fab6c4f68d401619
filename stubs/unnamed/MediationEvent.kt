// Stands in for the consent UI's event carrying the settings and labels to show.
package unnamed

class MediationEvent(val data: Data) {
    class Data(val settings: Any?, val labels: Any?)
}
