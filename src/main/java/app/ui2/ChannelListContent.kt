/*
 * Renders a channel browser inside one outer column. It shows an optional row of featured chips,
 * then either a message when no channel is selected or the selected channel's preview, its details
 * and a channel list. wide switches between two arrangements: a row that places a column with
 * preview and details beside the list, and a stacked layout with fixed sizes. The selected
 * channel's programs come from epgByChannel and its favorite mark from favoriteById, both looked
 * up by channel.id. Callbacks and list content are stored between passes and rebuilt only when the
 * inputs they compare report a change.
 */
package app.ui2

import app.catalog.CatalogViewModel
import app.theme3.ThemeStore
import com.cyratra.tv.data.MediaItemData

/**
 * Every input is captured at construction. channelsState is read, and favoriteState is passed on,
 * during each invoke, so both reflect what they hold on that pass.
 */
class ChannelListContent(
    @JvmField val wide: Boolean,
    @JvmField val featured: List<*>,
    @JvmField val title: String,
    @JvmField val onSeeAll: Function1<*, *>,
    @JvmField val channel: MediaItemData?,
    @JvmField val epgByChannel: n1.v<String, *>,
    @JvmField val favoriteById: n1.v<String, *>,
    @JvmField val showEpg: Boolean,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val listState: a0.g0_2,
    @JvmField val channels: List<*>,
    @JvmField val navigator: u1.u_2,
    @JvmField val onSelect: Function1<*, *>,
    @JvmField val channelsState: y0.a1_2<*>,
    @JvmField val favoriteState: y0.a1_2<*>
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope is never read. The casts on composerArg and changedArg throw if they receive other
     * types. If the U check fails, only X() runs.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val viewModel = this.viewModel
        val repository = viewModel.repository
        val composer = composerArg as y0.k_2
        val changed = changedArg as Int
        val composerImpl = composer as y0.g0_2
        // The arguments are bit 0 of changed and whether bits 0 and 4 differ from 16. For example,
        // changed = 16 gives (0, false) and changed = 17 gives (1, true).
        if (composerImpl.U(changed and 1, (changed and 0x11) != 16)) {
            val fillMaxSize = y.w0_2.c
            val topArrangement = y.g_2.b
            val startAlignment = p1.b_2.p
            val columnPolicy = y.t_2.a(topArrangement, startAlignment, composer, 0)
            // Emit the outer column's layout node
            val keyHash = composerImpl.T
            // toInt() keeps only the lower 32 bits, so the upper half is folded in first. For
            // example, 0x1_00000002 becomes 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.m()
            val materialized = p1.a_2.c(fillMaxSize, composer)
            val factory = p2.f_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(factory)
            } else {
                composerImpl.q0()
            }
            // The p2.f_2 entries are held in locals because the box, row and column nodes below
            // pass them in this same order.
            val setMeasurePolicy = p2.f_2.e
            y0.q_2.F(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = p2.f_2.d
            y0.q_2.F(localMap, setLocalMap, composer)
            val setKeyHash = p2.f_2.f
            y0.q_2.F(compositeKeyHash, setKeyHash, composer)
            val setKeyHashIfChanged = p2.f_2.g
            y0.q_2.B(composer, setKeyHashIfChanged)
            val setModifier = p2.f_2.c
            y0.q_2.F(materialized, setModifier, composer)
            composerImpl.d0(1329213691)
            val wide = this.wide
            val empty = y0.j_2.a
            val modifier = p1.m_2.a
            val featured = this.featured
            // Chips appear only in the wide layout and only when featured is non-empty. Otherwise
            // a d0 group with another key is opened and closed with nothing inside it.
            if (wide && !featured.isEmpty()) {
                composerImpl.d0(1329019816)
                val chipArrangement = y.g_2.g(6f)
                val horizontalPadding = 12f
                val verticalPadding = 4f
                val chipPadding = y.p0_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                val chipModifier = y.w0_2.d(modifier, 1.0F)
                val featuredChanged = composerImpl.j(featured)
                val title = this.title
                val titleChanged = featuredChanged or composerImpl.h(title)
                val onSeeAll = this.onSeeAll
                // featured is checked with j, and title and onSeeAll with h. A change in any of
                // the three builds new chip content with code 13.
                val invalid = titleChanged or composerImpl.h(onSeeAll)
                var chipContent = composerImpl.R()
                if (invalid || chipContent === empty) {
                    chipContent = androidx.media3.ui.compose.g_2(featured, title, onSeeAll, 13)
                    composerImpl.n0(chipContent)
                }
                @Suppress("UNCHECKED_CAST")
                a.a_2.e(chipModifier, null, chipPadding, chipArrangement, null, null, false, null, chipContent as (Any?) -> Unit, composer, 24966, 490)
                // The 4f verticalPadding value is reused as the spacer under the chips.
                y.a_2.d(y.w0_2.f(modifier, verticalPadding), composer)
                composerImpl.q(false)
            } else {
                composerImpl.d0(1330573753)
                composerImpl.q(false)
            }
            val channel = this.channel
            // A null channel shows only the muted message in a box given fillMaxSize. The EPG and
            // favorite lookups below are skipped.
            if (channel == null) {
                composerImpl.d0(1330617277)
                val boxPolicy = y.m_2.d(p1.b_2.h, false)
                val boxKeyHash = composerImpl.T
                val boxCompositeKeyHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocalMap = composerImpl.m()
                val boxModifier = p1.a_2.c(fillMaxSize, composer)
                composerImpl.g0()
                if (composerImpl.S) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.q0()
                }
                y0.q_2.F(boxPolicy, setMeasurePolicy, composer)
                y0.q_2.F(boxLocalMap, setLocalMap, composer)
                n.b0_2.B(boxCompositeKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
                y0.q_2.F(boxModifier, setModifier, composer)
                c5.o_2.b("Nenhum canal encontrado nesta categoria.", null, ThemeStore.mutedColor, i4.d_2.E(12), null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131058)
                a0.x_2.G(composerImpl, true, false, false)
            } else {
                // This d0 group is closed at once, so the preview, info and list below are emitted
                // outside it.
                composerImpl.d0(1330859449)
                composerImpl.q(false)
                val channelId = channel.id
                val epgByChannel = this.epgByChannel
                // A missing or null entry for channel.id yields an empty program list. A value
                // that is not a List throws at the cast.
                val programs = epgByChannel.get(channelId) as List<*>?
                val program = programs ?: emptyList<Any?>()
                val favoriteId = channel.id
                val favoriteById = this.favoriteById
                // The == true test treats a missing entry, null, false or any non-Boolean value
                // alike as not favorite.
                val isFavorite = favoriteById.get(favoriteId) == true
                val showEpg = this.showEpg
                val listState = this.listState
                val channels = this.channels
                val navigator = this.navigator
                val onSelect = this.onSelect
                val channelsState = this.channelsState
                val favoriteState = this.favoriteState
                if (!wide) {
                    // Narrow layout: a row with 12f spacing holds a left column, given 0.45F, with
                    // the preview and info, and a list given 0.55F.
                    composerImpl.d0(1331147997)
                    val rowGap = 12f
                    val rowPolicy = y.s0.a(y.g_2.g(rowGap), p1.b_2.m, composer, 6)
                    val rowKeyHash = composerImpl.T
                    val rowCompositeKeyHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocalMap = composerImpl.m()
                    val rowModifier = p1.a_2.c(fillMaxSize, composer)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    y0.q_2.F(rowPolicy, setMeasurePolicy, composer)
                    y0.q_2.F(rowLocalMap, setLocalMap, composer)
                    n.b0_2.B(rowCompositeKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
                    y0.q_2.F(rowModifier, setModifier, composer)
                    val leftModifier = y.w0_2.a(y.u0_2.o(0.45F), 1.0F)
                    val columnGap = 6f
                    val leftPolicy = y.t_2.a(y.g_2.g(columnGap), startAlignment, composer, 6)
                    val leftKeyHash = composerImpl.T
                    val leftCompositeKeyHash = (leftKeyHash xor (leftKeyHash ushr 32)).toInt()
                    val leftLocalMap = composerImpl.m()
                    val leftMaterialized = p1.a_2.c(leftModifier, composer)
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    y0.q_2.F(leftPolicy, setMeasurePolicy, composer)
                    y0.q_2.F(leftLocalMap, setLocalMap, composer)
                    n.b0_2.B(leftCompositeKeyHash, composer, setKeyHash, composer, setKeyHashIfChanged)
                    y0.q_2.F(leftMaterialized, setModifier, composer)
                    // channelsState.value must be a List or the cast throws. The preview gets this
                    // current value, whereas the list below is built from channels.
                    val channelList = channelsState.value as List<*>
                    val liveAutoPreview = repository.preferences.livePreviewAutoPlay()
                    var previewEvent = composerImpl.R()
                    // The preview callback is built once from favoriteState with code 11. Because
                    // no input is compared, it is not rebuilt on later passes, even if a different
                    // favoriteState is supplied.
                    if (previewEvent === empty) {
                        previewEvent = androidx.media3.ui.compose.b_2(favoriteState, 11)
                        composerImpl.n0(previewEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPreviewEvent = previewEvent as (Any?) -> Unit
                    // The player and info actions also capture favoriteState, but only channel and
                    // viewModel are compared. Codes 0 and 1 here, and 2 and 3 in the wide branch,
                    // are therefore rebuilt only when those two change.
                    val playerInvalid = composerImpl.j(channel) or composerImpl.j(viewModel)
                    var playerAction = composerImpl.R()
                    if (playerInvalid || playerAction === empty) {
                        playerAction = ChannelPlayerAction(channel, viewModel, favoriteState, 0)
                        composerImpl.n0(playerAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPlayerAction = playerAction as () -> Unit
                    val playerModifier = y.w0_2.f(y.w0_2.d(modifier, 1.0F), 154f)
                    val stable = MediaItemData.`$stable`
                    ChannelPreview(channel, channelList, showEpg, liveAutoPreview, onPreviewEvent, onPlayerAction, playerModifier)
                    // ChannelInfo receives two favorite values: isFavorite, taken from the
                    // favoriteById map, and favoriteFlag, taken from
                    // viewModel.isFavorite(channel).
                    val favoriteFlag = viewModel.isFavorite(channel)
                    val infoInvalid = composerImpl.j(channel) or composerImpl.j(viewModel)
                    var infoAction = composerImpl.R()
                    if (infoInvalid || infoAction === empty) {
                        infoAction = ChannelPlayerAction(channel, viewModel, favoriteState, 1)
                        composerImpl.n0(infoAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    ChannelInfo(channel, program, isFavorite, favoriteFlag, infoAction as () -> Unit, n.b0_2.L(y.w0_2.d(modifier, 1.0F)))
                    // q(true) follows the info, matching the left column's g0(). The list below is
                    // emitted as the row's next child.
                    composerImpl.q(true)
                    val listArrangement = y.g_2.g(columnGap)
                    val listPadding = y.a_2.c(0.0F, 0.0F, 0.0F, rowGap, 7)
                    val listModifier = y.w0_2.a(y.u0_2.o(0.55F), 1.0F)
                    // The seven checks are joined with non-short-circuit or, so every check runs
                    // on every pass and any single change builds new ChannelListItems.
                    // favoriteState is captured but not compared.
                    val listInvalid = composerImpl.j(channels) or composerImpl.j(channel) or composerImpl.h(epgByChannel) or
                        composerImpl.h(favoriteById) or composerImpl.j(viewModel) or composerImpl.h(navigator) or composerImpl.h(onSelect)
                    var listContent = composerImpl.R()
                    if (listInvalid || listContent === empty) {
                        val listItems = ChannelListItems(channels, channel, epgByChannel, favoriteById, viewModel, navigator, onSelect, favoriteState, 0)
                        composerImpl.n0(listItems)
                        listContent = listItems
                    }
                    @Suppress("UNCHECKED_CAST")
                    a.a_2.a(listModifier, listState, listPadding, listArrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24960, 488)
                    // q(true) matches the row's g0() and q(false) the d0 group of this branch, in
                    // that order.
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    // Stacked layout: preview at 158f, a 6f spacer, info at 142f with
                    // horizontalPadding 12f, an 8f spacer, then the list with 12f side values and
                    // 16f, all filling the width.
                    composerImpl.d0(1335061375)
                    val channelList = channelsState.value as List<*>
                    val liveAutoPreview = repository.preferences.livePreviewAutoPlay()
                    var previewEvent = composerImpl.R()
                    if (previewEvent === empty) {
                        previewEvent = androidx.media3.ui.compose.b_2(favoriteState, 12)
                        composerImpl.n0(previewEvent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPreviewEvent = previewEvent as (Any?) -> Unit
                    val playerInvalid = composerImpl.j(channel) or composerImpl.j(viewModel)
                    var playerAction = composerImpl.R()
                    if (playerInvalid || playerAction === empty) {
                        playerAction = ChannelPlayerAction(channel, viewModel, favoriteState, 2)
                        composerImpl.n0(playerAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPlayerAction = playerAction as () -> Unit
                    // This is 158f, against 154f in the narrow branch, where the preview shares
                    // its column with the info.
                    val playerModifier = y.w0_2.f(y.w0_2.d(modifier, 1.0F), 158f)
                    val stable = MediaItemData.`$stable`
                    ChannelPreview(channel, channelList, showEpg, liveAutoPreview, onPreviewEvent, onPlayerAction, playerModifier)
                    val gap = 6f
                    y.a_2.d(y.w0_2.f(modifier, gap), composer)
                    val favoriteFlag = viewModel.isFavorite(channel)
                    val infoInvalid = composerImpl.j(channel) or composerImpl.j(viewModel)
                    var infoAction = composerImpl.R()
                    if (infoInvalid || infoAction === empty) {
                        infoAction = ChannelPlayerAction(channel, viewModel, favoriteState, 3)
                        composerImpl.n0(infoAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onInfoAction = infoAction as () -> Unit
                    val infoModifier = y.w0_2.f(y.w0_2.d(modifier, 1.0F), 142f)
                    val horizontalPadding = 12f
                    ChannelInfo(channel, program, isFavorite, favoriteFlag, onInfoAction, y.a_2.m(infoModifier, horizontalPadding, 0.0F, 2))
                    y.a_2.d(y.w0_2.f(modifier, 8f), composer)
                    val listArrangement = y.g_2.g(gap)
                    val listPadding = y.a_2.c(horizontalPadding, 0.0F, horizontalPadding, 16f, 2)
                    val listModifier = n.b0_2.L(y.w0_2.d(modifier, 1.0F))
                    val listInvalid = composerImpl.j(channels) or composerImpl.j(channel) or composerImpl.h(epgByChannel) or
                        composerImpl.h(favoriteById) or composerImpl.j(viewModel) or composerImpl.h(navigator) or composerImpl.h(onSelect)
                    var listContent = composerImpl.R()
                    if (listInvalid || listContent === empty) {
                        // The list content takes kind 1 here and kind 0 in the narrow branch, over
                        // the same captured inputs.
                        listContent = ChannelListItems(channels, channel, epgByChannel, favoriteById, viewModel, navigator, onSelect, favoriteState, 1)
                        composerImpl.n0(listContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    a.a_2.a(listModifier, listState, listPadding, listArrangement, null, null, false, null, listContent as (Any?) -> Unit, composer, 24960, 488)
                    composerImpl.q(false)
                }
                composerImpl.q(false)
            }
            // q(true) follows both the null and non-null paths, matching the outer column's g0()
            // call near the top.
            composerImpl.q(true)
        } else {
            // Reached when the U check on changed fails. Nothing from this layout is emitted.
            composerImpl.X()
        }
        return Unit
    }
}
