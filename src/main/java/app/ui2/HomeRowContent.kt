/*
 * Draws one item of a lazy row. invoke receives the item scope, the index, a composer and change
 * flags, and kind decides which element type items holds and which card is drawn for items[index].
 * The three constructors fill the same five fields in different roles, so selection may hold a
 * media item, a show, a flags map or an event list, and handler and extra may hold callbacks, a
 * view model or the current item. Each kind must come from the constructor that fills the fields
 * its branch casts, or invoke throws a ClassCastException. Every branch computes dirty flags,
 * builds or keeps a click action through the composer, then draws its card.
 */
package app.ui2

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine

/**
 * Item content for lazy rows; [kind] selects the list type and the card that is drawn.
 */
class HomeRowContent : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Set by the constructors: 2 by the third one, otherwise the caller's value. 0 draws option
     * items, 1 episodes, 2 sport events, 3 leagues, and any other value category chips.
     */
    @JvmField val kind: Int
    @JvmField val items: List<*>
    @JvmField val handler: Any?
    @JvmField val selection: Any?
    @JvmField val extra: Any?

    constructor(items: List<*>, handler: Any?, selection: MediaItemData?, extra: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.handler = handler
        this.selection = selection
        this.extra = extra
    }

    /**
     * Used for kinds 3 and above, where selection holds the event list that is counted for each
     * league or category.
     */
    constructor(items: List<*>, events: List<*>, extra: Any?, handler: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.items = items
        this.selection = events
        this.extra = extra
        this.handler = handler
    }

    /**
     * Always gives kind 2: selection holds the per-event flags map, handler the live callback and
     * extra the later callback.
     */
    constructor(items: List<*>, flags: Map<*, *>, onLive: Function1<*, *>, onLater: Function1<*, *>) {
        this.kind = 2
        this.items = items
        this.selection = flags
        this.handler = onLive
        this.extra = onLater
    }

    /**
     * p1 is the item scope, p2 the index, p3 the composer and p4 the incoming change flags; every
     * branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as y0.k_2
                val changed = (p4 as Number).toInt()
                val onSelect = handler as Function1<*, *>
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as y0.g0_2).h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index adds 32 when f(index) is true and 16 otherwise, but only when the
                // caller left both 0x30 bits clear.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as y0.g0_2).f(index)) 32 else 16)
                }
                // Example: changed = 146 keeps dirty at 146, because bits 2 and 16 are already
                // set, and 146 and 0x93 is 146, so shouldRun is false. changed = 0 gives at most 4
                // or 32 or 18, never 146, so shouldRun is true.
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    // Throws if index is out of range or the element is not a MediaItemData.
                    val data = items[index] as MediaItemData
                    composerImpl.d0(1688997022)
                    val name = data.name
                    val invalid = composerImpl.h(onSelect) or composerImpl.j(data)
                    var action = composerImpl.R()
                    // The action is replaced and passed to n0 when h or j reports true for the
                    // callback or the item, or when R returned y0.j_2.a; otherwise the value from
                    // R is used.
                    if (invalid || action === y0.j_2.a) {
                        action = SelectItemAction(onSelect, data, extra as y0.a1_2<*>, 1)
                        composerImpl.n0(action)
                    }
                    // An item counts as selected only when its id equals the id of selection; a
                    // null selection marks none.
                    val selected = selection as MediaItemData?
                    OptionItem(name, action as () -> Any?, selected = selected?.id == data.id)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            1 -> {
                val itemScope = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as y0.k_2
                val changed = (p4 as Number).toInt()
                // In this kind extra is the current item and may be null, selection is the show,
                // and handler is the catalog view model whose repository supplies playback data.
                val current = extra as MediaItemData?
                val show = selection as MediaItemData
                val viewModel = handler as CatalogViewModel
                val repository: LunaRepository = viewModel.repository
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as y0.g0_2).h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as y0.g0_2).f(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val episode = items[index] as EpisodeData
                    composerImpl.d0(243047998)
                    // Reads the playback fraction and the watched flag for this episode id from
                    // the repository preferences on every run of this branch.
                    val fraction = repository.preferences.playbackState(episode.id).fraction
                    val watched = repository.preferences.isWatched(episode.id)
                    // The card uses the show image, falls back to the backdrop, and gets an empty
                    // string when both are null.
                    val imageUrl = show.imageUrl ?: show.backdropUrl
                    // All four inputs are checked, so a change of the view model, the current
                    // item, the episode or the show builds a new EpisodeSelectAction.
                    val invalid = composerImpl.j(viewModel) or composerImpl.j(current) or
                        composerImpl.j(episode) or composerImpl.j(show)
                    var action = composerImpl.R()
                    if (invalid || action === y0.j_2.a) {
                        action = EpisodeSelectAction(viewModel, current, episode, show)
                        composerImpl.n0(action)
                    }
                    EpisodeCard(episode, imageUrl ?: "", fraction, watched, action as () -> Unit)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            2 -> {
                val itemScope = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as y0.k_2
                val changed = (p4 as Number).toInt()
                val onLater = extra as Function1<*, *>
                val onLive = handler as Function1<*, *>
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as y0.g0_2).h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as y0.g0_2).f(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val event = items[index] as SportsEngine.SportEvent
                    composerImpl.d0(2139797411)
                    // A tile is flagged only when the map holds exactly true for the event key; a
                    // missing key or any other value counts as not flagged.
                    val flagged = (selection as Map<*, *>)[event.key] == true
                    val invalid = composerImpl.j(event) or composerImpl.h(onLive) or composerImpl.h(onLater)
                    var action = composerImpl.R()
                    if (invalid || action === y0.j_2.a) {
                        action = SportEventLiveAction(event, onLive, onLater)
                        composerImpl.n0(action)
                    }
                    // Draws with null and false for the third and fourth arguments, and uses the
                    // action built from the event and both callbacks.
                    SportsScreen.drawEventTile(event, flagged, null, false, action as () -> Unit)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            3 -> {
                val itemScope = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as y0.k_2
                val changed = (p4 as Number).toInt()
                val onLeagueSelect = handler as Function1<*, *>
                val leagueAction = extra as Function2<*, *, *>
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as y0.g0_2).h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as y0.g0_2).f(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val league = items[index] as SportsEngine.SportLeague
                    composerImpl.d0(-333990180)
                    // Counts the events whose leaguePath equals this league path. Example: three
                    // events with paths x, x and y give 2 for league x. This scans the whole list
                    // for every drawn league.
                    val events = selection as List<*>
                    val eventsCount = events.count { (it as SportsEngine.SportEvent).leaguePath == league.path }
                    val invalid = composerImpl.j(league) or composerImpl.h(leagueAction) or composerImpl.h(onLeagueSelect)
                    var action = composerImpl.R()
                    if (invalid || action === y0.j_2.a) {
                        action = SportLeagueClickAction(league, leagueAction, onLeagueSelect)
                        composerImpl.n0(action)
                    }
                    DrawLeagueLogo(league, eventsCount, action as () -> Any?)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
            else -> {
                val itemScope = p1 as a0.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as y0.k_2
                val changed = (p4 as Number).toInt()
                val onSelect = handler as Function1<*, *>
                val events = selection as List<*>
                // Compose change flags for the item scope and the index
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as y0.g0_2).h(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as y0.g0_2).f(index)) 32 else 16)
                }
                val shouldRun = (dirty and 0x93) != 146
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(dirty and 1, shouldRun)) {
                    val category = items[index] as SportsEngine.SportCategory
                    composerImpl.d0(-1746508310)
                    // The key "all" counts every event; any other key counts only events whose
                    // sportKey matches.
                    val size = if (category.key == "all") {
                        events.size
                    } else {
                        events.count { (it as SportsEngine.SportEvent).sportKey == category.key }
                    }
                    // Example: label Tennis with 3 matching events shows "Tennis · 3", and with 0
                    // shows just "Tennis".
                    val label = if (size > 0) category.label + " \u00b7 " + size else category.label
                    // extra holds the selected category key; the chip is marked when it equals
                    // this category's key.
                    val selected = (extra as String?) == category.key
                    val invalid = composerImpl.h(onSelect) or composerImpl.j(category)
                    var action = composerImpl.R()
                    if (invalid || action === y0.j_2.a) {
                        action = CategoryClickAction(onSelect, category)
                        composerImpl.n0(action)
                    }
                    drawCategoryChip(label, null, selected, null, action as () -> Any?)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
            }
        }
        // Unit is returned for every kind, whether a card was drawn or X was called.
        return Unit
    }
}
