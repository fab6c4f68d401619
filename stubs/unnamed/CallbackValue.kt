// Stands in for a library's value handed to a consumer; this code only hands it on.
package unnamed

class CallbackValue
