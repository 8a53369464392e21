// Hand-renamed names the g_2 lambda hub gives Compose foundation's LazyGridScope (kind 12, the
// category grid's items; the grid stand-in's scope implements it) and the text context menu's
// click lambdas (kinds 6 and 10, which nothing starts: compiled, not run).
package uibase

import androidx.compose.runtime.unsupportedInternal

class ClickLambda : () -> Any? {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    constructor(scope: kotlinx.coroutines.CoroutineScope, action: () -> Any?) : this(-1, scope, action)

    override fun invoke(): Any? = unsupportedInternal()
}

/** LazyGridScope.items in lowered form: the content is invoked as (item scope, index, composer, changed). */
interface LazyGridScope {
    fun items(count: Int, key: ((Int) -> Any?)?, contentType: (Int) -> Any?, content: Function4<Any?, Any?, Any?, Any?, Any?>)
}
