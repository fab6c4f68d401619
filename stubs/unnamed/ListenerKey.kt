// Stands in for the key the analytics tracker pairs with each event of a batch; this code reads nothing from it.
package unnamed

class ListenerKey
