/*
 * Runs many different small actions through one function class: each instance carries an integer
 * kind and two untyped operands, and invoke switches on the kind, casts both operands to the types
 * that branch expects, and runs that branch. The state lives entirely in the three fields set at
 * construction, so an instance can be invoked any number of times and repeats the same action on
 * the same objects. Some branches return a computed value, such as an item provider, a location
 * trace or a match. Most branches only mutate state or fire callbacks and return Unit.
 */
package app.sports.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.catalog.checkForUpdate
import coil3.ComponentRegistry
import coil3.fetch.Fetcher
import coil3.network.DeDupeConcurrentRequestStrategy
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.SourceType
import com.cyratra.tv.player.LunaPlayerController
import com.cyratra.tv.player.LunaTrackOption
import com.cyratra.tv.sports.SportsEngine
import com.cyratra.tv.update.AppUpdateManager
import app.media.flow.k0_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function object shared by many call sites: [kind] selects the action and
 * [f0] and [f1] are the two values that action works on.
 */
class DispatchingAction(val kind: Int, val f0: Any?, val f1: Any?) : () -> Any? {

    /**
     * Fixes the kind at 12, so the scope and block are dispatched to the launching branch without
     * the caller passing the code.
     */
    constructor(scope: CoroutineScope, block: Function1<*, *>) : this(12, scope, block)

    /**
     * The casts are unchecked against the kind, so an instance built with operands that do not fit
     * its kind fails here with a ClassCastException rather than at construction. Any kind above 25
     * falls through to the set-walking branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The holder's value is read on each invocation, not captured at construction, so
                // the returned ItemProvider reflects whatever intervals the holder currently
                // holds.
                val holder = f0 as State<*>
                val state = f1 as b0.y_2
                val intervals = holder.value as b0.g_2
                val slots = c0.b1_2(state.d.f.value as t6.d_2, intervals)
                ItemProvider(state, intervals, slots)
            }

            1 -> c0.z0_2(f0 as m1.g_2?, a6.w_2.d, f1 as m1.e_2?)

            2 -> ComponentRegistry.Builder.d(f0 as Fetcher.Factory<*>, f1 as u6.c_2)

            3 -> DeDupeConcurrentRequestStrategy.a(f0 as DeDupeConcurrentRequestStrategy, f1 as String)

            4 -> {
                (f0 as d.e_2).c = f1 as () -> Any?
                Unit
            }

            5 -> {
                // Assigns only when the b fields differ by a3.q0_2.b or the c fields differ, so a
                // value equal in both leaves the state untouched.
                val newValue = f0 as f3.x_2
                val state = f1 as MutableState<f3.x_2>
                if (!a3.q0_2.b(newValue.b, state.value.b) || newValue.c != state.value.c) {
                    state.value = newValue
                }
                Unit
            }

            6 -> {
                (f0 as Ref.ObjectRef<Any?>).element = (f1 as () -> Any?)()
                Unit
            }

            7 -> {
                val packed = i4.k_2.h0((f0 as m0.d_2).B((f1 as () -> Any?)() as n2.w_2))
                m3.j_2(packed)
            }

            8 -> {
                val dispatcher = f0 as i0.d_2
                val event = f1 as i0.g_2
                dispatcher.d.invoke(event)
                Unit
            }

            9 -> {
                val context = f0 as Context
                val classification = f1 as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the text is null.
                // FLAG_UPDATE_CURRENT makes a matching existing intent take the new extras, and
                // FLAG_IMMUTABLE stops the sender from changing it.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // From API 34 the intent is sent with an options bundle and a cancelled intent is
                // logged. On older versions a CanceledException is not caught here and reaches the
                // caller.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pendingIntent.send(androidx.media3.exoplayer.audio.v.e(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }

            10 -> {
                val composer = (f0 as o1.d_2).d
                val table = composer.c
                val reader = table.d()
                var location: o1.i_2? = null
                // The reader is closed in the finally block, so it is released even when the
                // search throws.
                try {
                    var group = 0
                    // Finds the first group whose node or slot holds f1.
                    search@ while (group < table.e) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            // A group matches when its node is f1 itself or an y0.a2_2 whose a()
                            // is f1. A node match records a null slot index.
                            if (node === f1 || (node as? y0.a2_2)?.a() === f1) {
                                location = o1.i_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val slotStart = b1.j_2.b(groups, group)
                        val next = group + 1
                        // A group's slots run from its own start up to the next group's start
                        // field, or up to reader.e for the last group. For example, a start of 10
                        // and a next start of 14 give 4 slots.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                        var slot = 0
                        while (slot < slotCount) {
                            val value = reader.h(group, slot)
                            if (value === f1 || (value as? y0.a2_2)?.a() === f1) {
                                location = o1.i_2(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    reader.c()
                }
                // A second reader builds the path only when something was found. Otherwise the
                // fixed a6.v.d value is used as the trace.
                val trace = if (location != null) {
                    val traceReader = table.d()
                    val path = try {
                        i4.k_2.p0(traceReader, location.a, location.b)
                    } finally {
                        traceReader.c()
                    }
                    a6.n_2.G0(path, composer.K())
                } else {
                    a6.v.d
                }
                o1.a_2(trace, composer.C)
            }

            11 -> {
                (f0 as a7.i_2).n(f1 as Float?)
                Unit
            }

            12 -> {
                val scope = f0 as CoroutineScope
                val block = f1 as Function1<Any?, Any?>
                y6.z_2.s(scope, null, a0.f0_2(block, null), 1)
                Unit
            }

            13 -> {
                val manager = f0 as q0.z0_2
                val size = ((f1 as MutableState<*>).value as m3.l_2).a
                val handlePosition = manager.i()
                // Packed unspecified position, kept unless the handle can be placed.
                var position = 9205357640488583168L
                // The position stays at the unspecified value unless every lookup below succeeds:
                // a handle position, non-empty text, a mapped handle, a field state, a layout and
                // annotated text.
                if (handlePosition != null) {
                    val rawPosition = handlePosition.a
                    val text = manager.m()
                    if (text != null && text.e.length != 0) {
                        val handle = manager.r.value as k0_2?
                        val mapped = if (handle == null) -1 else q0.b1_2.`$SwitchMap$f0$k0_2`[handle.ordinal]
                        if (mapped != -1) {
                            // Mapped values 1 and 2 take the upper 32 bits of manager.n().b, and 3
                            // takes the lower 32 bits. Any other mapped value throws.
                            val edge: Long = if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw a5.c_2()
                                }
                                manager.n().b and 0xffffffffL
                            } else {
                                manager.n().b shr 32
                            }
                            val transformed = edge.toInt()
                            val fieldState = manager.d
                            if (fieldState != null) {
                                val layout = fieldState.d()
                                if (layout != null) {
                                    val currentFieldState = manager.d
                                    if (currentFieldState != null) {
                                        val annotated = currentFieldState.a.a
                                        if (annotated != null) {
                                            // The mapped offset is clamped to 0 through the
                                            // annotated text's length before the line is looked
                                            // up.
                                            val offset = q3.f_2.k(manager.b.k(transformed), 0, annotated.e.length)
                                            val x = java.lang.Float.intBitsToFloat((layout.d(rawPosition) shr 32).toInt())
                                            val result = layout.a
                                            val paragraphs = result.b
                                            val line = paragraphs.d(offset)
                                            val lineStart = result.d(line)
                                            val lineEnd = result.e(line)
                                            // The x coordinate is held within the line's
                                            // horizontal extent. The later check keeps the handle
                                            // only if size is 0 or x moved by no more than half
                                            // the value in size's upper word.
                                            val clampedX = q3.f_2.j(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                                            if (m3.l_2.a(size, 0L) || !(Math.abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val top = paragraphs.f(line)
                                                val centerY = (paragraphs.b(line) - top) / 2 + top
                                                // Packs clampedX's float bits into the upper 32 bits
                                                // and the vertical midpoint of the line into the
                                                // lower 32 bits.
                                                position = (java.lang.Float.floatToRawIntBits(clampedX).toLong() shl 32) or
                                                    (java.lang.Float.floatToRawIntBits(centerY).toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                v1.b_2(position)
            }

            14 -> {
                val owner = f0 as s.o_2
                val node = f1 as p2.i0_2
                owner.l = owner.g.a(node.d.e.w(), node.layoutDirection, node)
                Unit
            }

            15 -> {
                (f0 as Ref.ObjectRef<Any?>).element = p2.k_2.h(f1 as s.j0_2, n2.a1_2.a)
                Unit
            }

            16 -> {
                (f0 as (String) -> Any?).invoke(f1 as String)
                Unit
            }

            17 -> {
                (f0 as (LunaTrackOption) -> Any?).invoke(f1 as LunaTrackOption)
                Unit
            }

            18 -> {
                val controller = f0 as LunaPlayerController?
                val onExit = f1 as () -> Any?
                controller?.stopForExit()
                onExit()
                Unit
            }

            19 -> {
                val callback = f0 as (Any?) -> Any?
                val state = f1 as MutableState<Any?>
                // The callback receives null before the state is cleared, so it runs while the
                // state still holds the old value.
                callback(null)
                state.value = null
                Unit
            }

            20 -> {
                val toggle = f0 as MutableState<Boolean>
                val counter = f1 as y0.h1_2
                toggle.value = !toggle.value
                // Each invoke flips the flag and also adds one to the counter, so the counter
                // records how many times it was toggled.
                counter.h(counter.g() + 1)
                Unit
            }

            21 -> {
                val context = f0 as Context
                val league = f1 as SportsEngine.SportLeague
                AstraEnginePrefs.toggleLeague(context, league.path)
                Unit
            }

            22 -> {
                val manager = f0 as AppUpdateManager
                val scope = f1 as CoroutineScope
                // No new check is launched while one is in progress. The second argument is true
                // for each launched check.
                if (!manager.checking) {
                    scope.launch { checkForUpdate(manager, true) }
                }
                Unit
            }

            23 -> {
                val type = f0 as SourceType
                (f1 as MutableState<SourceType>).value = type
                Unit
            }

            24 -> {
                val regex = f0 as w6.e_2
                val input = f1 as CharSequence
                val matcher = regex.d.matcher(input)
                // Searches from index 0 and returns null when there is no match.
                if (matcher.find(0)) w6.c_2(matcher, input) else null
            }

            25 -> {
                val owner = f0 as androidx.recyclerview.widget.d_2
                val action = f1 as y0.u1_2
                // The action runs only while owner.e reads 0. Otherwise invoke does nothing.
                if ((owner.e as j1.a_2).get() == 0) {
                    action.invoke()
                }
                Unit
            }

            else -> {
                val set = f0 as n.j0_2
                val target = f1 as y0.p_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    // Walks the set's metadata words and hands every present element to target.
                    while (true) {
                        var word = metadata[i]
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // For every word before lastIndex the count is 8. At lastIndex, (i -
                            // lastIndex).inv() is -1, so ushr 31 gives 1 and the count is 7. For
                            // example, lastIndex 2 reads 8, 8 and then 7 bytes.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // A byte with its top bit clear marks a present element, found at
                                // index i * 8 + j in the elements array.
                                if ((0xffL and word) < 128L) {
                                    target.z(elements[(i shl 3) + j])
                                }
                                word = word shr 8
                            }
                            // A word with fewer than 8 bytes is the last word, so the walk ends
                            // here.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (i == lastIndex) {
                            return Unit
                        }
                        i++
                    }
                }
                Unit
            }
        }
    }
}
