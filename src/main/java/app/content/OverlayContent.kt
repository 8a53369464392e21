package app.content

/** Content drawn over a box's main content, handed the action it triggers. */
interface OverlayContent {
    fun render(onAction: () -> Any?, composer: Any?, changed: Int)
}
