// Stands in for the consent UI's list adapter: it shows the items it was last given.
package unnamed

class ItemListAdapter {
    val items: MutableList<Any?> = ArrayList()

    companion object {
        @JvmStatic
        fun updateItems(adapter: ItemListAdapter, items: List<*>) {
            adapter.items.clear()
            adapter.items.addAll(items)
        }
    }
}
