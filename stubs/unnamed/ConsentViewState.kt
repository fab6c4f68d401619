// Stands in for the consent UI's view state: settings and labels, bound into its content once there is one.
package unnamed

abstract class ConsentViewState {
    var settings: Any? = null
    var labels: Any? = null
    var content: Any? = null

    abstract fun bind(content: Any)
}
