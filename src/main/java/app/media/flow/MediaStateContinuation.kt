/*
 * Runs one of eleven independent suspend bodies chosen by classId, each casting the five captured
 * slots and the start value to the types it needs, so a slot holding the wrong type fails with
 * ClassCastException. The bodies cover collecting a text field flow, bringing a cursor rectangle
 * into view, wiring autofill, pointer and drag handling, loading media details, a short EPG fetch,
 * saving the last played item, restoring focus, running a recomposer, and emitting a value each
 * time it changes. The bodies share no state except what their captured objects hold.
 */
@file:Suppress("UNCHECKED_CAST")

package app.media.flow

import app.catalog.CatalogViewModel
import com.cyratra.tv.data.EpisodeData
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SeriesDetails
import app.media.flow.b2_2
import app.media.flow.i1_2
import app.media.flow.p_2
import app.media.flow.s1_2
import app.media.flow.w0_2
import screens.AutofillManagerWrapper
import screens.ScreenDefaults
import screens.loadMediaDetails
import ui.coroutines.i2_2
import ui.coroutines.u2_2
import ui.coroutines.w2_2

/**
 * Suspend bodies selected by [classId]. Each one reads the values it captured
 * from [first]..[fifth] and the value it is started with from `receiver`.
 */
class MediaStateContinuation(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) {
    /**
     * Ids 0 to 9 pick their own branch, and every other id, negative ones included, falls into the
     * last branch.
     */
    suspend fun run(receiver: Any?) {
        when (classId) {
            0 -> {
                val textFieldState = first as w0_2
                try {
                    val valueState = second as y0.a1_2<Any?>
                    val flow = y0.q_2.G(a0.o_2(valueState, 3))
                    val collector = c7.i_2(textFieldState, third as f3.y_2, fourth as q0.z0_2, fifth as f3.k_2, 1)
                    flow.collect(collector)
                } finally {
                    // Runs whether collect returns, throws or is cancelled, so textFieldState is
                    // always handed to p_2.k at the end.
                    p_2.k(textFieldState)
                }
            }
            1 -> {
                val requester = second as d0.c_2
                val value = third as f3.x_2
                val textState = (first as w0_2).a
                val layout = (fourth as b2_2).a
                val mapping = fifth as f3.q_2
                val offset = mapping.k(a3.q0_2.e(value.b))
                val rect: v1.c_2
                // An offset inside the text uses that character's rectangle, and an offset at the
                // end uses the character before it. For example, with text "abc" and offset 3, the
                // rectangle comes from layout.b(2).
                if (offset < layout.a_3.a.e.length) {
                    rect = layout.b(offset)
                } else if (offset != 0) {
                    rect = layout.b(offset - 1)
                } else {
                    // Empty text: a one pixel wide rectangle as tall as the text field.
                    val size = i1_2.b(textState.b, textState.g, textState.h)
                    // The low 32 bits of the packed size are taken as the height.
                    rect = v1.c_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
            }
            2 -> {
                val holder = fourth as o0.a_2
                val composeView = second as q2.q0_2
                val scope = receiver as y6.x_2
                val view = composeView.d
                val autofillCallback = o0.k_2(view)
                val manager = o0.r_2(composeView.d, AutofillManagerWrapper(fifth as o0.m_2), autofillCallback)
                if (n0.e_2.a) {
                    y6.z_2.s(scope, null, c7.f_2(holder, autofillCallback, null, 5), 3)
                }
                val onCreated = third as o6.c_2?
                if (onCreated != null) {
                    onCreated.invoke(manager)
                }
                // holder.c points at the manager only while composeView.a runs, and the finally
                // block clears it again.
                holder.c = manager
                try {
                    composeView.a(manager)
                    // The throw after composeView.a returns means this body never ends normally,
                    // so the finally block always runs.
                    throw a5.c_2()
                } finally {
                    holder.c = null
                }
            }
            3 -> {
                val scope = receiver as y6.x_2
                val pointerScope = second as j2.c0_2
                val gesture = u.c0_2(scope, third as s1_2, fourth as androidx.media3.ui.compose.b_2, fifth as u.o1_2, null, 3)
                u.v1_2.e(pointerScope, gesture)
            }
            4 -> {
                val logic = fourth as i2_2
                val latestEvent = fifth as kotlin.jvm.internal.u_2<Any?>
                val node = third as w2_2
                val dragScope = receiver as u.g2_2
                // The first delta comes from the event already stored in latestEvent before the
                // loop. If that event's c flag is already set, nothing more is read.
                val firstDelta = logic.i(logic.e((latestEvent.d as u2_2).a))
                val firstTarget = node.a
                firstTarget.g(firstTarget.e(dragScope.a(1, firstTarget.h(firstTarget.d(firstDelta)))))
                if ((latestEvent.d as u2_2).c) {
                    return
                }
                while (true) {
                    // latestEvent.d is rewritten in place, so the holder that was passed in keeps
                    // the newest event after this body returns.
                    latestEvent.d = y6.z_2.f(c7.f_2(node.f, null, 18))
                    val event = latestEvent.d as u2_2
                    val tracker = node.e
                    val eventTime = event.b
                    val eventPosition = event.a
                    // Position is packed as two float bits: x in the high half, y in the low half.
                    (tracker.e as k2.d_2).a(eventTime, Float.fromBits((eventPosition shr 32).toInt()))
                    (tracker.f as k2.d_2).a(eventTime, Float.fromBits((eventPosition and 0xffffffffL).toInt()))
                    val pending = w2_2.e(node.f)
                    // A pending event from node.f is also fed to the trackers and merged into the
                    // latest event through a(pending), so one delta covers both events.
                    if (pending != null) {
                        val pendingTracker = node.e
                        val pendingTime = pending.b
                        val pendingPosition = pending.a
                        (pendingTracker.e as k2.d_2).a(pendingTime, Float.fromBits((pendingPosition shr 32).toInt()))
                        (pendingTracker.f as k2.d_2).a(pendingTime, Float.fromBits((pendingPosition and 0xffffffffL).toInt()))
                        latestEvent.d = (latestEvent.d as u2_2).a(pending)
                    }
                    val delta = logic.i(logic.e((latestEvent.d as u2_2).a))
                    val target = node.a
                    target.g(target.e(dragScope.a(1, target.h(target.d(delta)))))
                    if ((latestEvent.d as u2_2).c) {
                        break
                    }
                }
            }
            5 -> {
                loadMediaDetails(
                    second as n1.v<*, *>,
                    third as n1.v<*, *>,
                    fourth as n1.v<*, *>,
                    fifth as CatalogViewModel,
                    first as MediaItemData,
                    18
                )
            }
            6 -> {
                val epgState = fifth as y0.a1_2<Any?>
                val viewModel = third as CatalogViewModel
                val mediaState = fourth as y0.a1_2<Any?>
                val programs = runCatching {
                    val repository = viewModel.repository
                    val media = mediaState.value as MediaItemData
                    repository.shortEpg(media, 4)
                }
                // Any failure in the cast or in shortEpg becomes an empty list, so epgState is
                // always assigned.
                epgState.value = programs.getOrDefault(emptyList())
            }
            7 -> {
                val episode = fifth as EpisodeData?
                val media = third as MediaItemData
                val viewModel = second as CatalogViewModel
                val repository = viewModel.repository
                viewModel.rememberSelectedItem(media)
                // The last played media is saved even when there is no episode. Only the
                // per-series episode id below needs one.
                repository.preferences.saveLastPlayedMedia(fourth as MediaType, media.id, episode?.id)
                if (episode == null) {
                    return
                }
                repository.preferences.setLastEpisodeId(media.id, episode.id)
                val details = viewModel.seriesDetailsState.value as SeriesDetails?
                val shownSeriesId = details?.series?.id
                // Series details are reloaded only when the shown series differs from this media.
                // When no details are shown, shownSeriesId is null, so the reload runs unless
                // media.id is also null.
                if (shownSeriesId == media.id) {
                    return
                }
                // A failed reload is swallowed, and the body still completes.
                runCatching { viewModel.loadSeriesDetails(media) }
            }
            8 -> {
                y6.z_2.g(60L)
                val selectedIndex = second as y0.y0_2
                val items = ScreenDefaults.items
                // A negative selected index means no stored selection exists, so focus goes to the
                // requester at the fallback index instead. That index is clamped with 0 as its
                // lower bound.
                if ((selectedIndex as y0.h1_2).g() < 0) {
                    val requesters = third as List<*>
                    val fallbackIndex = fourth as y0.y0_2
                    runCatching {
                        val index = q3.f_2.k((fallbackIndex as y0.h1_2).g(), 0, a.a_2.E(requesters))
                        u1.u_2.a(requesters[index] as u1.u_2)
                    }
                } else {
                    val requester = fifth as u1.u_2
                    // Any exception from the focus request is swallowed.
                    runCatching { u1.u_2.a(requester) }
                }
            }
            9 -> {
                val job = y6.z_2.l((receiver as y6.x_2).i())
                y0.y1_2.A(third as y0.y1_2, job)
                val recomposer = third as y0.y1_2
                val applyObserver = n1.t_2.k(a3.a_2(23, recomposer))
                val info = (third as y0.y1_2).y
                // Adds this recomposer's info to the running set unless it is already there.
                val runningRecomposers = y0.y1_2.z as b7.j0_2
                // This is a retry loop. Each pass reads the current set, builds the updated one,
                // and stops either when nothing changed (info is already present) or when h swaps
                // current for updated. A failed swap reads again.
                while (true) {
                    val current = runningRecomposers.value
                    var updated = current as h1.b_2
                    val none = i1.b_2.a
                    val links = updated.f
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            // links maps each key to a pair of its previous and next keys, and
                            // none marks an end. For example, a set holding only A has
                            // {A:(none,none)}; adding B turns it into {A:(none,B), B:(A,none)},
                            // with A first and B last.
                            val newLinks = links.b(info, h1.a_2(none, none))
                            updated = h1.b_2(info, info, newLinks)
                        } else {
                            val lastKey = updated.e
                            val lastLinks = links.get(lastKey)!! as h1.a_2
                            val newLinks = links.b(lastKey, h1.a_2(lastLinks.a, info)).b(info, h1.a_2(lastKey, none))
                            updated = h1.b_2(updated.d, info, newLinks)
                        }
                    }
                    if (current === updated) {
                        break
                    }
                    if (runningRecomposers.h(current ?: c7.c_2.b, updated)) {
                        break
                    }
                }
                try {
                    val compositions = y0.y1_2.z(third as y0.y1_2)
                    val size = compositions.size
                    // For every composition, each entry of type t1_2 that has a non-null owner is
                    // passed to owner.s with null.
                    for (index in 0 until size) {
                        for (entry in (compositions[index] as y0.p_2).i.f) {
                            val scopeEntry = if (entry is y0.t1_2) entry else null
                            if (scopeEntry != null) {
                                val owner = scopeEntry.a
                                if (owner != null) {
                                    owner.s(scopeEntry, null)
                                }
                            }
                        }
                    }
                    // Suspends here until the c7.e_2 body ends; the cleanup below runs however it
                    // ends.
                    y6.z_2.f(c7.e_2(fourth as y0.x1_2, fifth as q2.x0_2, null, 19))
                } finally {
                    // The cleanup runs on success, failure or cancellation, and starts by
                    // disposing the apply observer.
                    applyObserver.a()
                    val owner = third as y0.y1_2
                    synchronized(owner.c) {
                        // The identity check clears owner.d only if it still holds this job, so a
                        // job stored by a later run stays in place.
                        if (owner.d === job) {
                            owner.d = null
                        }
                        if (owner.D() != null) {
                            y0.l_2.a("called outside of runRecomposeAndApplyChanges")
                        }
                    }
                    y0.c_2.b((third as y0.y1_2).y)
                }
            }
            else -> {
                val block = fifth as o6.a_2
                val collector = receiver as b7.f_2
                val readObserver = s1.d_2()
                readObserver.d = y0.f2_2()
                val changes = q6.a_2.b(1, 6, null)
                try {
                    // The first value is always emitted. After that, a value is emitted only when
                    // it is not equal to the previous one, so reads of 1, 1, 2 emit 1 and then 2.
                    var lastValue = readObserver.f(changes, block)
                    collector.emit(lastValue)
                    // Re-reads the value after every change and emits it only when it differs.
                    while (true) {
                        // Suspends until changes delivers the next notification. The loop has no
                        // break, so it ends only through an exception or cancellation.
                        changes.o()
                        val newValue = readObserver.f(changes, block)
                        if (newValue != lastValue) {
                            collector.emit(newValue)
                            lastValue = newValue
                        }
                    }
                } finally {
                    // Cleanup first detaches changes from the manager still stored in d, then
                    // disposes that manager and clears d.
                    val observing = readObserver.d as b4.b0_2?
                    if (observing != null) {
                        observing.o(changes)
                    }
                    val manager = readObserver.d as b4.b0_2?
                    if (manager == null) {
                        y0.p1_2.b("Called dispose on a manager that has been disposed of")
                    }
                    manager!!.f()
                    readObserver.d = null
                }
            }
        }
    }
}
