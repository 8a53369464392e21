// Hand-renamed name of Compose foundation's LazyListScope, as lowered code calls it: items(count,
// key, contentType, content) with a lowered item lambda invoked as (itemScope, index, composer,
// changed). The stand-in's scope (LazyItems in androidx/compose/foundation/lazy) implements it.
package app.actions

interface LazyListScope {
    fun items(
        count: Int,
        key: ((Int) -> Any?)?,
        contentType: (Int) -> Any?,
        content: Function4<Any?, Any?, Any?, Any?, Any?>,
    )
}
