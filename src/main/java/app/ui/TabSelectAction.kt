package app.ui

/** A sports row's "see all" action: opens the tab numbered [kind] through [onClick]. */
class TabSelectAction(private val onClick: (Int) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick(kind)
}
