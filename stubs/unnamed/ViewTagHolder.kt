// Stands in for a library's view-tag keys: where views get their start time stamped and which tag is
// cleared; -1 means none.
package unnamed

class ViewTagHolder(val startTimeTagKey: Int, val clearTagKey: Int)
