// Hand-renamed names of Compose foundation's lazy-list DSL: ListContentScope is LazyListScope (whose
// lowered items the stand-in's scope takes too), ComposeRemember.item is item in its defaulted form.
package app.actions

typealias ListContentScope = androidx.compose.foundation.lazy.LazyListScope

object ComposeRemember {
    @JvmStatic
    fun item(scope: ListContentScope, key: Any?, content: Function3<Any?, Any?, Any?, Any?>, mask: Int) = a0.x_2.m(scope, key, content, mask)
}
