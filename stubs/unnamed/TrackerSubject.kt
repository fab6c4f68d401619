// Stands in for the analytics tracker's subject (user and device); this code only hands it on.
package unnamed

class TrackerSubject
