// Stands in for a library's owner of a lazily created presenter.
package unnamed

class LazyOwner(val lazyValue: Lazy<Presenter>)

fun interface Presenter {
    fun resolve(): Any?
}
