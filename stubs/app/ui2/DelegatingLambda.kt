// The name the g_2 lambda hub's capped row (kind 18, whose caller is not built yet) gives LazyDsl's
// key of the item at an index: the key selector applied to that item.
package app.ui2

class DelegatingLambda(@JvmField val kind: Int, @JvmField val selector: (Any?) -> Any?, @JvmField val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = selector(items[index])
}
