/*
 * Puts fifteen numbered callback bodies and a fallback behind one function type. A constructor
 * fixes kind and four captured values, and each call to invoke casts p1 and those values to the
 * types its branch expects before acting. Several branches fill a lazy list scope with keys,
 * content types and item content built from a captured list, some capped in length. Others step
 * animations or scrolls and stop them through the scope they receive. The rest start a session,
 * forward lifecycle events, dismiss a banner, or save a hand-picked channel and play it.
 */
package app.sports.ui

import android.content.Context
import app.catalog.CatalogViewModel
import catalog.PlayItem
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.handleLifecycleEvent
import com.cyratra.tv.sports.SportsEngine
import components.ListContentType
import components.ListItemContent
import kotlin.jvm.internal.Ref
import screens.ItemContentType
import screens.ItemKey
import screens.KeySelector
import screens.RailItemContent
import screens.RailItemKey
import screens.RowItemContent
import screens.ScreenComposables
import app.ui2.MediaListItemContent

/**
 * Shared function object; [kind] selects which body [invoke] runs
 * and how the four captured values are read.
 */
class SportsUiLambda : (Any?) -> Any? {
    /**
     * Fixes kind to 11, the sports-channel list branch. The arguments arrive with their declared
     * types, but invoke still reads them back through casts.
     */
    constructor(first: SportsEngine.SportEvent, second: List<*>, third: () -> Any?, fourth: (Any?) -> Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.kind = 11
    }

    /**
     * These fields are untyped, and their meaning depends on kind. A cast in invoke throws
     * ClassCastException if a caller passes the wrong type for the chosen kind. The fields are
     * val, so an instance always runs the same branch, though the refs it captures are mutated.
     */
    val second: Any?
    val kind: Int
    val third: Any?
    val fourth: Any?

    val first: Any?

    constructor(second: Any?, first: Any?, third: Any?, fourth: Any?, kind: Int) {
        // Any kind without a numbered branch falls through to the channel-selection body at the
        // end of invoke.
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
        this.kind = kind
    }

    /**
     * Fixes kind to 0. The parameter order differs from the field order: the definitions list
     * becomes first and the accumulator becomes second.
     */
    constructor(second: ArrayList<*>, third: Ref.IntRef, first: List<*>, flags: Int, fourth: n_2) {
        this.kind = 0
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
    }

    /**
     * Every branch returns Unit except two: kind 2 returns a new f0.c0_2, and kind 1 returns
     * whatever handleLifecycleEvent returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Adds up the main-axis sizes of all measured children.
                val accumulator = second as MutableList<Int>?
                val widthState = third as Ref.IntRef
                val itemDefs = first as List<*>
                val ls = fourth as n_2
                val layoutInfo = p1 as c0.d1
                // When layoutInfo.e is missing the count is zero, and a sum of 0 is still
                // appended.
                val count = layoutInfo.e?.a() ?: 0
                var sum = 0
                for (i in 0 until count) {
                    // Each size is read from a packed Long. In the Vertical case toInt keeps the
                    // low 32 bits; otherwise shr(32) keeps the high 32 bits. For
                    // 0x0000006400000032 that gives 50 vertically and 100 otherwise.
                    val size = if (ls.q === u.l1_2.Vertical)
                        layoutInfo.e?.b(i)?.toInt() ?: 0
                    else
                        (layoutInfo.e?.b(i)?.let { it.shr(32).toInt() } ?: 0)
                    sum += size
                }
                accumulator?.add(sum)
                // The counter rises by one per call until it equals itemDefs.size, then stays
                // there. With three definitions and a start of 0 it goes 1, 2, 3, 3.
                if (widthState.element != itemDefs.size) widthState.element++
                return Unit
            }
            2 -> {
                val state = second as f0.w0_2
                val service = first as f3.y_2
                val value = third as f3.x_2
                val options = fourth as f3.k_2
                // Nothing is registered when state.b() is false, but a fresh f0.c0_2 is still
                // returned.
                if (state.b()) {
                    val stateHandle = state.d
                    val valueCallback = state.v
                    val actionCallback = state.w
                    // The ref is still empty while the callback is built and registered. It is
                    // filled only after platform.a returns, so the callback can reach a session
                    // object that is built afterwards.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val callback = androidx.media3.ui.compose.g_2(stateHandle, valueCallback, sessionRef, 4)
                    val platform = service.a
                    platform.a(value, options, callback, actionCallback)
                    val session = f3.c0_2(service, platform)
                    // The same session ends up in three places: service.b, the callback's ref and
                    // state.e.
                    service.b.set(session)
                    sessionRef.element = session
                    state.e = session
                }
                return f0.c0_2()
            }
            6 -> {
                val consumedSoFar = second as Ref.FloatRef
                val scroller = first as u.h1_2
                val scrollScope = this.third as u.g2_2
                val shouldStop = this.fourth as f0.f1_2
                val scope = p1 as q.i_2
                val valueState = scope.e
                val cancel = scope.d
                val running = scope.i
                // delta is how far the value in scope.e has moved beyond what has been consumed so
                // far. For example, a value of 30 with 20 consumed gives 10.
                val delta = (valueState.value as Number).toFloat() - consumedSoFar.element
                if (!u.i1_2.a(delta)) {
                    // Stop once the scroll no longer consumes the whole delta.
                    if (!u.i1_2.a(delta - scroller.e(scrollScope, delta))) {
                        // running is cleared before cancel is invoked, and the early return skips
                        // the shouldStop check.
                        running.value = false
                        cancel.invoke()
                        return Unit
                    }
                    // This is reached only when the remainder check passes, so consumedSoFar grows
                    // by whole deltas.
                    consumedSoFar.element += delta
                }
                // shouldStop receives the running total and must return a Boolean. It is checked
                // even when the delta step above was skipped.
                if (shouldStop.invoke(consumedSoFar.element) as Boolean) {
                    running.value = false
                    cancel.invoke()
                }
                return Unit
            }
            1 -> {
                // first and fourth are both cast to LunaPlayerController and passed as separate
                // arguments; p1 carries the event.
                return handleLifecycleEvent(
                    second as Context,
                    first as LunaPlayerController,
                    third as (Any?, Any?) -> Any?,
                    fourth as LunaPlayerController,
                    p1 as y0.a0_2
                )
            }
            11 -> {
                val compList = second as List<*>
                val dragAcc = first as SportsEngine.SportEvent
                val onClear = third as () -> Any?
                val onClaim = fourth as (Any?) -> Any?
                val laz = p1 as a0.k_2
                // The reset entry is only shown when a channel was picked by hand for this game.
                if (AstraEnginePrefs.sportsManualChannelMap.containsKey(dragAcc.key)) {
                    // The reset entry uses the fixed key "reset" and wraps onClear. It is added
                    // before the channel items, so when present it comes first.
                    val resetContent = f0.p1_2(10, onClear)
                    a0.x_2.m(laz, "reset", j1.g_2(1974111094, true, resetContent), 2)
                }
                val keySelector = KeySelector(6)
                val size = compList.size
                val key = ItemKey(13, keySelector, compList)
                val contentType = ItemContentType(9, compList)
                val itemContent = ListItemContent(compList, onClaim, 3)
                // Item count, key and content type all come from the full compList, with no length
                // cap, unlike kinds 9 and 13.
                laz.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
                return Unit
            }
            14 -> {
                val linksList = second as List<*>
                val uniqueLinks = first as List<*>
                val onTitleChange = third as (Any?, Any?) -> Any?
                val showToast = fourth as (Any?) -> Any?
                val laz = p1 as a0.k_2
                // Kinds 14 and 12 follow the same pattern as kind 11 without a reset entry. They
                // differ only in the numbers given to KeySelector, ItemKey and ItemContentType and
                // in the captures handed to RowItemContent.
                val keySelector = KeySelector(16)
                val size = linksList.size
                val key = ItemKey(11, keySelector, linksList)
                val contentType = ItemContentType(8, linksList)
                val itemContent = RowItemContent(linksList, uniqueLinks, onTitleChange, showToast, 3)
                laz.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
                return Unit
            }
            12 -> {
                val items = second as List<*>
                val otherItems = first as List<*>
                // In this branch the third slot must hold a String, whereas kind 14 keeps a
                // two-argument callback there.
                val title = third as String
                val onItemClick = fourth as (Any?) -> Any?
                val listScope = p1 as a0.k_2
                val keySelector = KeySelector(12)
                val size = items.size
                val key = ItemKey(15, keySelector, items)
                val contentType = ItemContentType(10, items)
                val itemContent = RowItemContent(items, otherItems, title, onItemClick, 4)
                listScope.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
                return Unit
            }
            9 -> {
                val streamItems = second as List<*>
                val playerVm = first as (Any?) -> Any?
                val hoveredKick = third as MediaItemData?
                val rowHeightDp = fourth as y0.a1_2<Any?>
                val laz = p1 as a0.k_2
                // take(60) caps the row: 100 streams show 60, while 25 are left unchanged. Size,
                // key and content type all use the capped list, so they stay in step.
                val safeStreams = streamItems.take(60)
                val keyFactory = q.a1_2(29)
                val size = safeStreams.size
                val key = f0.h0_2(19, keyFactory, safeStreams)
                val contentType = ListContentType(16, safeStreams)
                val itemContent = RowItemContent(safeStreams, playerVm, hoveredKick, rowHeightDp, 0)
                laz.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
                return Unit
            }
            4 -> {
                // Advances every running animation by the elapsed play time, scaled by the duration scale.
                val calState = second as y0.a1_2<Any?>
                val longPressTime = first as q.c0_2
                val longPressY = third as Ref.FloatRef
                val err = fourth as y6.x_2
                val rowY = p1 as Long
                // p1 is the frame time in the same units as longPressTime.c. When calState holds a
                // value, that value replaces p1 in the play-time formula, but on a restart p1
                // still becomes the new start.
                val firstKetValue = calState.value as y0.o2_2<*>?
                val totalHeight = if (firstKetValue != null) (firstKetValue.value as Number).toLong() else rowY
                val startTime = longPressTime.c
                val animations = longPressTime.a
                var calMonth = 0
                // Long.MIN_VALUE marks a clock that has not started. A restart also happens when
                // the scale read from err differs from the stored one. A restart flags every entry
                // so its start offset is taken again below.
                if (startTime == Long.MIN_VALUE || longPressY.element != q.d_2.i(err.i())) {
                    longPressTime.c = rowY
                    val entries = animations.d
                    val entryCount = animations.f
                    for (index in 0 until entryCount) {
                        (entries[index] as q.a0_2).i = true
                    }
                    longPressY.element = q.d_2.i(err.i())
                }
                val scale = longPressY.element
                if (scale == 0.0f) {
                    // Animations are disabled: jump straight to the target values.
                    val entries = animations.d
                    val entryCount = animations.f
                    while (calMonth < entryCount) {
                        val animation = entries[calMonth] as q.a0_2
                        val target = animation.g.c
                        animation.f.value = target
                        animation.i = true
                        calMonth++
                    }
                } else {
                    // Play time is elapsed time divided by the scale. A start of 1000, a time of
                    // 3000 and a scale of 2 give 1000; toLong drops any fraction.
                    val playTime = ((totalHeight - longPressTime.c) / scale).toLong()
                    val entries = animations.d
                    val entryCount = animations.f
                    var allFinished = true
                    for (index in 0 until entryCount) {
                        val animation = entries[index] as q.a0_2
                        // Entries with h already true are not advanced, but they still count in
                        // the finished check below.
                        if (!animation.h) {
                            animation.k.b.value = false
                            // A flagged entry restarts its own offset at the current play time, so
                            // its elapsed time begins at zero.
                            if (animation.i) {
                                animation.i = false
                                animation.j = playTime
                            }
                            val elapsed = playTime - animation.j
                            val current = animation.g.f(elapsed)
                            animation.f.value = current
                            val spec = animation.g
                            // h is recomputed from the spec and elapsed time on every frame; once
                            // it is true, the entry is no longer advanced.
                            animation.h = n.b0_2.b(spec, elapsed)
                        }
                        if (!animation.h) {
                            allFinished = false
                        }
                    }
                    // d stays true while any entry still runs. With no entries, allFinished stays
                    // true and d becomes false. The zero-scale path leaves d unchanged.
                    longPressTime.d.value = !allFinished
                }
                return Unit
            }
            8 -> {
                val items = second as List<*>
                val headerItems = first as List<*>
                val viewModel = third as CatalogViewModel
                val headerState = fourth as y0.y0_2
                val listScope = p1 as a0.k_2
                // The header is always added first, whether or not items is empty.
                val header = coil3.compose.e_2(headerItems, viewModel, headerState, 1)
                a0.x_2.m(listScope, null, j1.g_2(2146456637, true, header), 3)
                // An empty list adds a single placeholder entry in place of item rows.
                if (items.isEmpty()) {
                    a0.x_2.m(listScope, null, ScreenComposables.emptyListContent, 3)
                } else {
                    val keyFactory = q.a1_2(22)
                    val size = items.size
                    val key = f0.h0_2(9, keyFactory, items)
                    val contentType = ListContentType(7, items)
                    val itemContent = MediaListItemContent(items, viewModel, null, 0)
                    listScope.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
                }
                return Unit
            }
            10 -> {
                val items = second as List<*>
                val viewModel = first as CatalogViewModel
                val onItemClick = third as (Any?) -> Any?
                val railState = fourth as u1.u_2
                val listScope = p1 as a0.k_2
                val size = items.size
                val key = RailItemKey(1, items)
                val itemContent = RailItemContent(items, viewModel, onItemClick, railState)
                // This branch uses a0.x_2.n instead of listScope.p and passes no content type;
                // railState goes to the item content.
                a0.x_2.n(listScope, size, key, j1.g_2(-164758667, true, itemContent))
                return Unit
            }
            7 -> {
                val showIntro = second as y0.a1_2<Any?>
                val currentGallery = first as y0.a1_2<Any?>
                val bannerContent = third as y0.a1_2<Any?>
                val hasSeenFlag = fourth as y0.a1_2<Any?>
                val dismissAction = p1 as u1.z_2
                // showIntro mirrors dismissAction.a(), and the cleanup below runs only when a
                // fresh call to a() returns false.
                showIntro.value = dismissAction.a()
                dismissAction.a()
                if (!dismissAction.a()) {
                    // Cancel the pending job and clear the related flags.
                    val job = currentGallery.value as y6.a1_2?
                    job?.b(null)
                    // The job reference is dropped after b(null) runs on it; a null job skips that
                    // call.
                    currentGallery.value = null
                    // Both flags receive the same false value.
                    val reducer = false
                    bannerContent.value = reducer
                    hasSeenFlag.value = reducer
                }
                return Unit
            }
            5 -> {
                val keys = second as Ref.FloatRef
                val key = first as u.e2_2
                val action = third as Ref.FloatRef
                val delta = p1 as q.i_2
                // change is the new value minus the last one seen; 120 after 100 gives 20. The
                // last-seen value is updated whether or not the change was fully consumed.
                val change = (delta.e.value as Number).toFloat() - keys.element
                val consumed = key.a(change)
                keys.element = (delta.e.value as Number).toFloat()
                // action is refreshed on every step with the result of delta.a.f applied to
                // delta.f.
                action.element = ((delta.a.f as (Any?) -> Any?).invoke(delta.f) as Number).toFloat()
                // Stop the animation when the scroll could not consume the change.
                if (Math.abs(change - consumed) > 0.5f) {
                    // The 0.5 tolerance absorbs small losses. A change of 20 with 19.7 consumed
                    // continues; with 19 consumed, it stops.
                    delta.i.value = false
                    delta.d.invoke()
                }
                return Unit
            }
            3 -> {
                val keys = second as q.c_2
                val nodeHandles = first as q.k_2
                val keyDigits = third as ((Any?) -> Any?)?
                val match = fourth as Ref.BooleanRef
                val nodeId = p1 as q.i_2
                // q.d_2.n runs before the value is read, so the comparison below sees the state
                // after that call.
                q.d_2.n(nodeId, keys.c)
                val valueState = nodeId.e
                // The stop path runs only when the result of q.c_2.a differs, by equals, from the
                // current value.
                val expandedKeys = q.c_2.a(keys, valueState.value)
                // A clamped value means the bounds were hit: stop the animation.
                if (expandedKeys != valueState.value) {
                    keys.c.e.value = expandedKeys
                    nodeHandles.e.value = expandedKeys
                    keyDigits?.invoke(keys)
                    nodeId.i.value = false
                    nodeId.d.invoke()
                    // match records that a stop happened and is never reset here.
                    match.element = true
                } else {
                    // On both paths keyDigits, when not null, is called once per step; on the stop
                    // path this happens after both states are written.
                    keyDigits?.invoke(keys)
                }
                return Unit
            }
            13 -> {
                val compList = second as List<*>
                val dragAcc = first as Map<*, *>
                val onClear = third as (Any?) -> Any?
                val onClaim = fourth as (Any?) -> Any?
                val laz = p1 as a0.k_2
                // take(40) caps this row: 55 entries show 40.
                val safeStreams = compList.take(40)
                val keySelector = KeySelector(15)
                val size = safeStreams.size
                val key = ItemKey(8, keySelector, safeStreams)
                val contentType = ItemContentType(5, safeStreams)
                val itemContent = RowItemContent(safeStreams, dragAcc, onClear, onClaim)
                laz.p(size, key, contentType, j1.g_2(802480018, true, itemContent))
                return Unit
            }
            else -> {
                val context = second as Context
                val event = first as SportsEngine.SportEvent
                val viewModel = third as CatalogViewModel
                val selection = fourth as y0.a1_2<Any?>
                val channel = p1 as MediaItemData
                // The channel is saved under the event key before playback starts. Kind 11 checks
                // AstraEnginePrefs.sportsManualChannelMap for the same key to decide whether to
                // show its reset entry.
                AstraEnginePrefs.setManualChannelForGame(context, event.key, channel.id)
                // selection is cleared to null before PlayItem is sent to the view model.
                selection.value = null
                viewModel.onEvent(PlayItem(channel))
                return Unit
            }
        }
    }
}
