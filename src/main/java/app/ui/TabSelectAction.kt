package app.ui

/**
 * A sports row's link to the hub's schedule tab (2) through [onClick], the hub's tab setter: kind 8
 * is a day's "Ver dia", kind 11 today's "Calendário".
 */
class TabSelectAction(private val onClick: (Int) -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() = onClick(2)
}
