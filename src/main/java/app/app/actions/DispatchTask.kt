/*
 * Packs a set of small actions into one zero-argument function object. caseId picks which action
 * runs, and up to three captured values are stored untyped and cast back inside that branch. Each
 * call to invoke runs exactly one branch. Most branches write to observable state holders,
 * preferences or a navigator and return Unit, while the others return the value of their last
 * expression. Each caseId must be paired with arguments of the types its branch casts to, or
 * invoke fails with a ClassCastException.
 */
package app.actions

import android.content.Context

import c0.b1_2

import c1.k0_2

import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.data.MediaType
import com.cyratra.tv.data.SourceConfig
import com.cyratra.tv.player.AstraRecorder
import com.cyratra.tv.player.HostFailoverEngine
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.update.AppUpdateInfo
import com.cyratra.tv.update.AppUpdateManager
import com.cyratra.tv.update.startUpdate

import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger

import navigation.AppNavigator
import navigation.PlaybackRequest

import p2.h1_2

import playback.OverlayMode
import playback.defaultMediaItem

import ui.coroutines.y2_2

import views.setRefreshKey

import y0.a1_2
import y0.g1_2
import y0.o2_2
import y0.r0
import y0.x0_2
import y0.y0_2

/**
 * The three args are never retyped after construction, so one instance replays the same action
 * with the same captured values on every invoke.
 */
class DispatchTask(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val caseId: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val state = arg1 as y0.x_2
                val owner = arg2 as a0.g0_2
                val callback = arg3 as a0.c_2
                val value = state.value as a0.k_2
                val combined = b1_2(owner.e.f.value as t6.d_2, value)
                a0.n_2(owner, value, callback, combined)
            }
            1 -> {
                val anchor = arg1 as b1.b_2?
                val request = arg2 as b1.k_2
                val content = arg3 as k0_2
                // The request is adjusted only when an anchor is given; a null anchor leaves it
                // untouched.
                if (anchor != null) {
                    request.a(request.c(anchor) - request.t)
                }
                val results = i4.k_2.r(request, null, request.t, null)
                val firstResult = a6.n_2.F0(results) as o1.b_2?
                val key = firstResult?.c
                var groups: List<*> = content.h(key)
                if (key != null && !groups.isEmpty()) {
                    // the first group takes over the key of the first result
                    val head = a6.n_2.x0(groups) as o1.b_2
                    val rest = a6.n_2.v0(groups)
                    groups = a6.n_2.G0(a.a_2.O(o1.b_2(head.a, head.b, key)), rest)
                }
                o1.a_2(a6.n_2.G0(results, groups), content.k())
            }
            2 -> startUpdate(arg1 as AppUpdateManager, arg2 as y6.x_2, arg3 as AppUpdateInfo)
            3 -> {
                val node = arg1 as d0.h_2
                val l = d0.h_2.f0(node, arg2 as h1_2, arg3 as j2.d_2)

                // When f0 yields null the branch returns null without reading any bounds.
                if (l != null) {
                    val boundsProvider = node.d
                    if (m3.l_2.a(boundsProvider.j, u.h_2.a)) {
                        x.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flips the sign bit of both packed halves of the offset
                    val offset = boundsProvider.j0(l, boundsProvider.g0(), 0L) xor -0x7FFFFFFF80000000L
                    val targetRect = l.i(offset)
                    targetRect
                } else {
                    null
                }
            }
            4 -> {
                (arg1 as j1.b_2).a()
                val holder = arg2 as a3.s_2
                val indexRef = arg3 as kotlin.jvm.internal.s_2
                // The cast is only valid if j1.a_2 extends AtomicInteger.
                val count: AtomicInteger = holder.c as j1.a_2
                val threadIndex = indexRef.d
                var old: Int
                // decrements only while bits 27..30 hold this index
                do {
                    old = count.get()
                } while (!count.compareAndSet(old, if ((old ushr 27 and 0xF) == threadIndex) old - 1 else old))
                Unit
            }
            5 -> {
                val node = arg1 as u.g_2
                val target = arg2 as y2_2
                val request = arg3 as u.c_2

                val pending = node.h
                // resumes queued requests from the end while their bounds are visible
                while (true) {
                    val queue = pending.a
                    // size is read again on each pass because each pass removes the last entry
                    // after resuming it.
                    var size = queue.f
                    if (size == 0) break
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val result = (queue.d[size] as u.e_2).a.invoke() as v1.c_2?
                    val visible = if (result == null) true else u.g_2.h0(node, result, 0L, 0L, 3)
                    // Stops at the first entry that fails the check, leaving it and every earlier
                    // entry queued.
                    if (!visible) break
                    val requests = pending.a
                    (requests.k(requests.f - 1) as u.e_2).b.resumeWith(Result.success(Unit))
                }

                // The flag is cleared only when the bounds from g are non-null and pass the same
                // check with zero offsets.
                if (node.i) {
                    val current = node.g.invoke() as v1.c_2?
                    if (current != null && u.g_2.h0(node, current, 0L, 0L, 3)) {
                        node.i = false
                    }
                }

                // target.e is written only after the queue has been drained.
                target.e = u.g_2.f0(node, request, 0L)
                Unit
            }
            6 -> {
                val handler = arg1 as AppNavigator
                val data = arg2 as MediaItemData
                val counter = arg3 as y0_2

                handler.rememberSelectedItem(data)
                // The selection is stored first, then the refresh key goes up by one, for example
                // from 4 to 5.
                setRefreshKey(counter, (counter as y0.h1_2).g() + 1)
                Unit
            }
            7 -> {
                val onForward = arg1 as () -> Any?
                val onBack = arg2 as () -> Any?
                val dragGesture = arg3 as x0_2

                val fallbackItem = defaultMediaItem
                val drag = dragGesture as g1_2

                // Values above 60 go forward and values below -60 go back. Anything from -60 to 60
                // inclusive triggers neither; for example, 45 does nothing.
                if (drag.g() > 60f) {
                    onForward.invoke()
                } else if (drag.g() < -60f) {
                    onBack.invoke()
                }
                // The drag is set to 0f whichever way the threshold check went.
                drag.h(0f)
                Unit
            }
            8 -> {
                val controller = arg1 as LunaPlayerController?
                val position: o2_2<*> = arg2 as a1_2<*>
                val overlay = arg3 as a1_2<Any?>

                // A null controller skips the seek, but the overlay still switches to controls.
                // position.value must be a Number; toLong truncates it, so 1500.7 seeks to 1500.
                controller?.seekTo((position.value as Number).toLong(), true)
                overlay.value = OverlayMode.CONTROLS
                Unit
            }
            9 -> {
                val preferences = arg1 as LunaPreferences
                val context = arg2 as Context
                val enabled = arg3 as a1_2<Any?>

                // The flag is toggled first and the new value is written to both stores: true maps
                // to sub mode 1 and false to 0.
                enabled.value = !(enabled.value as Boolean)
                preferences.setAutoSubtitles(enabled.value as Boolean)
                AstraEnginePrefs.setSubMode(context, if (enabled.value as Boolean) 1 else 0)
                Unit
            }
            10 -> {
                val context = arg1 as Context
                val config = arg2 as SourceConfig
                val backupText: o2_2<*> = arg3 as a1_2<*>

                // The raw text is saved before backupServerList is read, so configure receives the
                // list as the prefs hold it after this save.
                AstraEnginePrefs.setBackupServersRaw(context, backupText.value as String, config.server)
                HostFailoverEngine.configure(config.server, AstraEnginePrefs.backupServerList())
                Unit
            }
            11 -> {
                val recording = arg1 as AstraRecorder.RecFile
                val title = arg2 as String
                val navigator = arg3 as AppNavigator

                // The item is typed as a movie, and its stream URL is the recording file's URI
                // string.
                val recItem = MediaItemData(
                    id = n.b0_2.x("rec_", recording.file.name),
                    name = title,
                    type = MediaType.MOVIE,
                    streamUrl = recording.file.toURI().toString()
                )

                // PlaybackRequest receives null as its second argument.
                navigator.navigateTo(PlaybackRequest(recItem, null))
                Unit
            }
            12 -> {
                val context = arg1 as Context
                val event = arg2 as SportsEngine.SportEvent
                val channelState = arg3 as a1_2<Any?>

                // The saved manual channel for this event's key and the state holder are both
                // reset to null.
                AstraEnginePrefs.setManualChannelForGame(context, event.key, null)
                channelState.value = null
                Unit
            }
            else -> {
                val composer = arg1 as y0.g0_2
                val newBuilder = arg2 as c1.a_2
                val group = arg3 as b1.g_2

                // swaps in the given builder and group, restoring the previous state afterwards
                val child = composer.M
                val previousBuilder = child.b
                // Each try/finally restores only what it changed, innermost first: e, then G, o_3
                // and v_2, then b. The previous state therefore returns even if an inner step
                // throws.
                try {
                    child.b = newBuilder
                    val previousGroup = composer.G
                    val previousList = composer.o_3
                    val previousSet = composer.v_2
                    // The list and set stay null while group is installed and are restored by the
                    // finally below.
                    composer.o_3 = null
                    composer.v_2 = null
                    try {
                        composer.G = group
                        val previousFlag = child.e
                        try {
                            child.e = false
                            throw NullPointerException()
                        } finally {
                            child.e = previousFlag
                        }
                    } finally {
                        composer.G = previousGroup
                        composer.o_3 = previousList
                        composer.v_2 = previousSet
                    }
                } finally {
                    child.b = previousBuilder
                }
            }
        }
    }

    /**
     * Fixes caseId at 13, which matches no numbered branch, so instances made this way always run
     * the else branch. marker is not stored.
     */
    constructor(composer: y0.g0_2, builder: c1.a_2, group: b1.g_2, marker: r0) : this(composer, builder, group, 13)
}
