/*
 * Draws the header of a radio section. invoke gets the item scope, a composer and change flags,
 * shows a title and a 7f spacer, then passes a content lambda to a.a_2.e together with a 10f
 * arrangement. The first constructor sets kind 0 and keeps a state holder of stations in source.
 * The second sets kind 1, keeps a plain station list there and builds MultiModeLambda with mode 2.
 * The player, client, preferences, scope and state are shared by both modes and go into the
 * lambda.
 */
package app.ui2

import app.ui.MultiModeLambda
import com.cyratra.tv.radio.AstraRadioPlayer
import com.cyratra.tv.radio.RadioBrowserClient
import com.cyratra.tv.radio.RadioPreferences

/**
 * Header item of a radio section: a title, a spacer and a horizontal row of stations.
 */
class RadioSectionContent : (Any?, Any?, Any?) -> Any? {
    @JvmField val kind: Int
    @JvmField val preferences: RadioPreferences
    @JvmField val player: AstraRadioPlayer
    @JvmField val scope: y6.x_2
    @JvmField val client: RadioBrowserClient
    /**
     * Holds a y0.a1_2 of stations for kind 0 or a List for kind 1; each constructor pairs it with
     * its own kind, so the cast in invoke matches.
     */
    @JvmField val source: Any?
    @JvmField val state: y0.y0_2

    constructor(
        player: AstraRadioPlayer,
        client: RadioBrowserClient,
        preferences: RadioPreferences,
        state: y0.y0_2,
        stationsState: y0.a1_2<List<*>>,
        scope: y6.x_2,
    ) {
        this.kind = 0
        this.preferences = preferences
        this.player = player
        this.scope = scope
        this.client = client
        this.source = stationsState
        this.state = state
    }

    constructor(
        stations: List<*>,
        player: AstraRadioPlayer,
        scope: y6.x_2,
        client: RadioBrowserClient,
        preferences: RadioPreferences,
        state: y0.y0_2,
    ) {
        this.kind = 1
        this.source = stations
        this.player = player
        this.scope = scope
        this.client = client
        this.preferences = preferences
        this.state = state
    }

    override fun invoke(itemScope: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val stationsState = source as y0.a1_2<List<*>>
                val composer = p2 as y0.k_2
                // changed is cast straight to Int, so an incoming boxed value of another number
                // type throws here.
                val changed = p3 as Int
                // Example: changed = 16 gives 16 and shouldRun false, while changed = 17 or 0
                // gives true.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(changed and 1, shouldRun)) {
                    Title("Em destaque")
                    y.a_2.d(y.w0_2.f(p1.m_2.a, 7f), composer)
                    val arrangement = y.g_2.g(10f)
                    // Only these four are checked, so the lambda is rebuilt when one of them
                    // reports true or R returned y0.j_2.a; changes to state or stationsState alone
                    // do not rebuild it.
                    val invalid = composerImpl.j(preferences) or composerImpl.j(player) or
                        composerImpl.j(scope) or composerImpl.j(client)
                    var content = composerImpl.R()
                    if (invalid || content === y0.j_2.a) {
                        content = MultiModeLambda(player, client, preferences, state, stationsState, scope)
                        composerImpl.n0(content)
                    }
                    a.a_2.e(null, null, null, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24576, 495)
                } else {
                    composerImpl.X()
                }
            }
            else -> {
                val stations = source as List<*>
                val composer = p2 as y0.k_2
                val changed = p3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(changed and 1, shouldRun)) {
                    Title("Favoritas")
                    y.a_2.d(y.w0_2.f(p1.m_2.a, 7f), composer)
                    val arrangement = y.g_2.g(10f)
                    // The favourites mode also checks the station list, so a different list builds
                    // a new MultiModeLambda.
                    val invalid = composerImpl.j(stations) or composerImpl.j(player) or
                        composerImpl.j(scope) or composerImpl.j(client) or composerImpl.j(preferences)
                    var content = composerImpl.R()
                    if (invalid || content === y0.j_2.a) {
                        content = MultiModeLambda(stations, player, scope, client, preferences, state, 2)
                        composerImpl.n0(content)
                    }
                    a.a_2.e(null, null, null, arrangement, null, null, false, null, content as (Any?) -> Unit, composer, 24576, 495)
                } else {
                    composerImpl.X()
                }
            }
        }
        // Unit is returned for both kinds, whether the header was drawn or X was called.
        return Unit
    }
}
