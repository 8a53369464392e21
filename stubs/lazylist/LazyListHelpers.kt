// Hand-renamed name of Compose foundation's LazyListScope item helpers (items(count, key, content)
// and item(key, content)), as the g_2 lambda hub's kinds 14 and 19 name them: they hand on to the
// scope's items with no content type.
package lazylist

import app.actions.LazyListScope

object LazyListHelpers {
    @JvmStatic fun items(scope: LazyListScope, count: Int, key: ((Int) -> Any?)?, content: Function4<Any?, Any?, Any?, Any?, Any?>) =
        scope.items(count, key, { null }, content)

    @JvmStatic fun item(scope: LazyListScope, key: Any?, content: Function3<Any?, Any?, Any?, Any?>, mask: Int) =
        scope.items(1, { key }, { null }, object : Function4<Any?, Any?, Any?, Any?, Any?> {
            override fun invoke(itemScope: Any?, index: Any?, composer: Any?, changed: Any?): Any? = content(itemScope, composer, changed)
        })
}
