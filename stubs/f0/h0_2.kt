// Optimiser name of Compose foundation's lazy-item key lambda (stand-in): the key of the item at
// an index, asked of the (index, item) key selector with that index's item, or of a one-argument
// selector with the item alone.
package f0

class h0_2(val kind: Int, val selector: Any?, val items: List<*>) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Any?): Any? {
        val i = (index as Number).toInt()
        if (selector !is Function2<*, *, *>) return (selector as Function1<Any?, Any?>).invoke(items[i])
        return (selector as Function2<Any?, Any?, Any?>).invoke(i, items[i])
    }
}
