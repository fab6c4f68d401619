// Stands in for a library's progress event; this code only hands it on.
package unnamed

class ProgressEvent
