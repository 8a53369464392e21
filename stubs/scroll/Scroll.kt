// Hand-renamed names of Compose foundation's bring-into-view node and scroll logic, as the g_2
// lambda hub's scroll kind 11 (which nothing starts) names them: types to compile against.
package scroll

abstract class AnimationState

abstract class ScrollLogic {
    abstract fun reverseIfNeeded(offset: Long): Long
    abstract fun toOffset(delta: Float): Long
    abstract fun toFloat(offset: Long): Float
    abstract val outerScope: Any?
    abstract fun dispatchScroll(scope: Any?, offset: Long, source: Int): Long
}

abstract class BringIntoViewNode {
    abstract val reverseDirection: Boolean
    abstract val scrollLogic: ScrollLogic
}

abstract class LogicScrollScope {
    abstract val logic: ScrollLogic
}
