/*
 * Selects one of many branches from the integer fixed at construction. Each branch casts the two
 * untyped arguments to the types it expects and returns a derived value. Several branches save
 * snapshot fields through f0_2.a with a saver per field and a shared scope, then pack the results
 * positionally into a_2.l or a_2.P. Others fold elements into an accumulator, join strings, build
 * row keys, or walk a packed table to sync saved entries. Apart from arity, no state is kept
 * between calls.
 */
package app.flow.functions

import a.a_2
import app.flow.functions.f0_2
import app.flow.functions.g0_2
import app.flow.functions.h0_2
import app.flow.functions.k_2
import app.flow.functions.p0_2
import app.flow.functions.y_2
import c0.z0_2
import com.cyratra.tv.data.MediaItemData
import com.cyratra.tv.sports.SportsEngine
import app.media.flow.x1_2
import s.n1_2
import ui.coroutines.l1_2
import app.ui.u0_2
import y0.r2

/**
 * Runs one of several two-argument lambdas, selected by [arity].
 */
class LambdaDispatch(
    val arity: Int,
) : o6.e_2 {
    // Only the second argument selects the lambda; the first is not used.
    constructor(ignored: Int, arity: Int) : this(arity)

    /**
     * Any arity without its own case, including a negative one, falls to the else branch. A wrong
     * runtime type for a cast argument throws ClassCastException, while branches that read only p2
     * accept any p1.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (arity) {
            0 -> {
                // Arguments to a_2.l are positional, so reordering these values changes the slot
                // each one fills. background and epgIcon are wrapped by w1.t_2, and opacity and
                // hideCurrentProgram by m3.o_2, before saving.
                val scope = p1 as m1.b_2
                val snap = p2 as h0_2
                val colorSaver = f0_2.p
                val background = f0_2.a(w1.t_2(snap.a.a()), colorSaver, scope)
                val textUnitSaver = f0_2.v
                val opacity = f0_2.a(m3.o_2(snap.b), textUnitSaver, scope)
                val scale = f0_2.a(snap.c, f0_2.m, scope)
                val compactIcons = f0_2.a(snap.d, f0_2.t, scope)
                val categoryPaddingLarge = f0_2.a(snap.e, f0_2.u, scope)
                // horizontalScroll is the only field passed on unchanged, without a saver.
                val horizontalScroll = snap.g
                val hideCurrentProgram = f0_2.a(m3.o_2(snap.h), textUnitSaver, scope)
                val compactControlsIcon = f0_2.a(snap.i, f0_2.n, scope)
                val showSeekbar = f0_2.a(snap.j, f0_2.k, scope)
                val seekbarProgressHeight = f0_2.a(snap.k, f0_2.y, scope)
                val epgIcon = f0_2.a(w1.t_2(snap.l), colorSaver, scope)
                val epgBolder = f0_2.a(snap.m, f0_2.j, scope)
                val programImageApect = f0_2.a(snap.n_3, f0_2.o, scope)
                a_2.l(
                    background,
                    opacity,
                    scale,
                    compactIcons,
                    categoryPaddingLarge,
                    // fixed placeholder entry
                    -1,
                    horizontalScroll,
                    hideCurrentProgram,
                    compactControlsIcon,
                    showSeekbar,
                    seekbarProgressHeight,
                    epgIcon,
                    epgBolder,
                    programImageApect,
                )
            }

            1 -> {
                val scope = p1 as m1.b_2
                val state = p2 as p0_2
                val w = f0_2.a(state.a, f0_2.h, scope)
                val h = f0_2.a(state.b, f0_2.h, scope)
                val cols = f0_2.a(state.c, f0_2.h, scope)
                val visibility = f0_2.a(state.d, f0_2.h, scope)

                a_2.l(w, h, cols, visibility)
            }

            2 -> {
                val scope = p1 as m1.b_2
                val state = p2 as y_2
                // state.b is wrapped in k_2 before saving, while state.a enters the pair unsaved.
                val res =
                    f0_2.a(
                        k_2(
                            state.b,
                        ),
                        g0_2.b,
                        scope,
                    )
                a_2.l(state.a, res)
            }

            3 -> {
                // Branches 3, 4 and 6 ignore p1 and unwrap field a of p2.
                val holder = p2 as k_2
                holder.a
            }

            4 -> {
                val holder = p2 as l3.e_2
                holder.a
            }

            5 -> {
                val scope = p1 as m1.b_2
                val state = p2 as l3.s_2
                val currentLabel = f0_2.a(l3.r_2(state.a), g0_2.e, scope)
                a_2.l(currentLabel, state.b)
            }

            6 -> {
                val previewState = p2 as l3.r_2
                previewState.a
            }

            7 -> {
                b0.b_2(1)
            }

            8 -> {
                val seg = p2 as b0.y_2

                val ranges =
                    arrayOf(
                        seg.d.b.g(),
                        seg.d.c.g(),
                    )
                a_2.P(*ranges)
            }

            9 -> {
                val state = p2 as z0_2
                // An empty result becomes null, so callers never receive an empty value here.
                // Branch 17 does the same at its end.
                val map =
                    state.c().takeIf {
                        it.isNotEmpty()
                    }
                map
            }

            10 -> {
                // p2 is ignored, so folding from 0 over three elements gives 3.
                val total = p1 as Int
                total + 1
            }

            11 -> {
                val acc = p1 as String
                // Joins without a leading separator: "" then 5 gives "5", then 6 gives "5, 6".
                if (acc.isEmpty()) p2.toString() else "$acc, $p2"
            }

            12 -> {
                val acc = p1 as d6.h_2
                val element = p2 as d6.f_2
                // Removing the element's own key first lets a later element with the same key
                // replace the earlier one. When nothing else remains, the element is returned
                // bare.
                val removed = acc.minusKey(element.key)
                val empty = d6.i_2.d
                if (removed === empty) {
                    element
                } else {
                    // keep the interceptor element outermost
                    val interceptorKey = d6.d_2.d
                    val interceptor = removed.get(interceptorKey) as d6.e_2?
                    if (interceptor == null) {
                        d6.b_2(element, removed)
                    } else {
                        val left = removed.minusKey(interceptorKey)
                        if (left === empty) {
                            d6.b_2(interceptor, element)
                        } else {
                            d6.b_2(interceptor, d6.b_2(element, left))
                        }
                    }
                }
            }

            13 -> {
                val element = p2 as d6.f_2
                if (element is r2) {
                    // A non-Int accumulator such as null counts as 1, so the first r2 element
                    // yields 2. An accumulator of 0 returns the element itself, and elements that
                    // are not r2 leave the accumulator unchanged.
                    val count = (p1 as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }

            // Keeps the first non-null accumulator; otherwise takes p2 only when it is an r2.
            14 -> p1 ?: (if (p2 is r2) p2 else null)

            15 -> {
                val selected = p1 as d7.w_2
                val candidate = p2 as d6.f_2
                if (candidate is r2) {
                    // The index is read before selected.d advances, so b and c get the value and
                    // its source at the same position. Arrays shorter than the number of r2
                    // elements make the write throw.
                    val value = candidate.d(selected.a)
                    val index = selected.d
                    selected.b[index] = value
                    selected.d = index + 1
                    selected.c[index] = candidate
                }
                selected
            }

            16 -> {
                val state = p2 as x1_2
                val weight = state.a.g()
                val compact = (state.f.value as l1_2) == l1_2.Vertical
                a_2.P(weight, compact)
            }

            17 -> {
                val bag = p2 as m1.e_2
                val saved = bag.d
                val holders = bag.e
                val keys = holders.b
                val values = holders.c
                val metadata = holders.a
                // With three metadata words lastGroup is 1, so groups 0 and 1 are scanned. With
                // fewer than two words the walk is skipped.
                val lastGroup = metadata.size - 2
                // walk every occupied slot of the open-addressing table, eight slots per metadata word
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // Groups failing this mask test are skipped without reading their slots.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Before lastGroup the difference is negative, its inverse
                            // non-negative, and the shift gives 0, so eight slots are read. At
                            // lastGroup the difference is 0, its inverse is -1, and the shift
                            // gives 1, leaving seven slots.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks a filled slot, whose key and value
                                // sit at group * 8 + slot.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val map = (values[index] as m1.g_2).c()
                                    // A holder whose map is now empty removes its key from saved.
                                    if (map.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, map)
                                    }
                                }
                                // Shifting eight bits brings the next slot's byte to the low
                                // position.
                                word = word shr 8
                            }
                            // Only lastGroup is partial, so the walk ends here.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                if (saved.isNotEmpty()) saved else null
            }

            18 -> {
                p2
            }

            19 -> {
                val click = p2 as n1_2
                click.a.g()
            }

            20 -> {
                // Branches 20, 23 and 24 act only on p1 and return Unit explicitly.
                u0_2.i(p1 as y0.k_2, y0.q_2.H(1))
                Unit
            }

            21 -> {
                // Branches 21 and 22 are identical.
                val item = p2 as MediaItemData
                item.id
            }

            22 -> {
                val item = p2 as MediaItemData
                item.id
            }

            23 -> {
                w5.c_2.s(p1 as y0.k_2, y0.q_2.H(1))
                Unit
            }

            24 -> {
                w5.c_2.s(p1 as y0.k_2, y0.q_2.H(1))
                Unit
            }

            25 -> {
                // Builds a key from position alone, so index 3 gives "row-3".
                val index = p1 as Int
                "row-$index"
            }

            26 -> {
                val index = p1 as Int
                // Rank 1, team "Hawks" at index 3 gives "1-Hawks-3", so repeated rows still get
                // distinct keys.
                val row = p2 as SportsEngine.StandingRow
                "${row.rank}-${row.teamName}-$index"
            }

            27 -> {
                p1 as Boolean
            }

            // Branch 28 and every unlisted arity combine p1 and p2 with plus.
            28 -> {
                (p1 as d6.h_2).plus(p2 as d6.f_2)
            }

            else -> {
                (p1 as d6.h_2).plus(p2 as d6.f_2)
            }
        }
}
