/*
 * Packs twelve three-argument callbacks into one class, switched on kind, with target holding the
 * one captured object each branch needs. Kinds 0 and 4 build pointer and size modifiers, and kinds
 * 6 to 10 emit screen content under a composer, skipping when the change flags allow. Kinds 1, 2
 * and the default take a possible Throwable and then release a mutex, call c() on target, or pass
 * the Throwable to a handler. Kind 3 applies a selection range, and kind 5 forwards a position.
 * The composable branches share one memo pattern: when R() yields the empty marker or a change
 * check is true, a new value is built and passed to n0.
 */
package app.media.flow

import actions.ContextAction
import android.content.Context
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.cyratra.mobile.R
import com.cyratra.tv.data.AstraEnginePrefs
import app.media.flow.l0_2
import app.media.flow.n1_2
import app.media.flow.t1_2
import app.media.flow.x0_2
import models.ScreenModel
import screens.ComposableContent
import screens.ModelAction
import screens.SettingsRows
import screens.StateAction
import widgets.Buttons
import widgets.Panels
import widgets.ProgressBars
import y0.o2_2

class UiLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : o6.f_2 {

    /**
     * Ignores owner and builds kind 1, so invoke only ever sees the mutex.
     */
    constructor(mutex: g7.c_2?, owner: g7.b_2?) : this(1, mutex)

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Composer's marker for a slot that holds no remembered value yet
        val empty = y0.j_2.a
        val unit = Unit
        val target = this.target
        when (kind) {
            0 -> {
                val onTap = target as n1_2?
                first as p1.p_2?
                val composer = second as y0.k_2
                third as Int
                val composerImpl = composer as y0.g0_2
                composerImpl.d0(-102778667)
                // Each R() result is cast to a fixed type below. The sequence of R()/n0 steps must
                // therefore stay the same on every call, or the casts fail.
                var rememberedScope = composerImpl.R()
                if (rememberedScope === empty) {
                    rememberedScope = y0.q_2.m(composerImpl)
                    composerImpl.n0(rememberedScope)
                }
                val coroutineScope = rememberedScope as y6.x_2
                var rememberedPress = composerImpl.R()
                if (rememberedPress === empty) {
                    rememberedPress = y0.q_2.v(null)
                    composerImpl.n0(rememberedPress)
                }
                val pressState = rememberedPress as y0.a1_2
                val onTapState = y0.q_2.D(onTap, composerImpl)
                val keyChanged = composerImpl.h(null)
                var rememberedEffect = composerImpl.R()
                // The press effect is rebuilt when composerImpl.h(null) is true or the slot is
                // empty, then passed with a null key to y0.q_2.d.
                if (keyChanged || rememberedEffect === empty) {
                    rememberedEffect = androidx.media3.ui.compose.b_2(pressState, 2)
                    composerImpl.n0(rememberedEffect)
                }
                y0.q_2.d(null, rememberedEffect as o6.c_2, composerImpl)
                // The handler is rebuilt when the coroutine scope or the onTap state changes.
                // pressState needs no check, because its slot is only filled once while empty.
                val inputChanged = composerImpl.j(coroutineScope) or composerImpl.h(null) or composerImpl.h(onTapState)
                var rememberedHandler = composerImpl.R()
                if (inputChanged || rememberedHandler === empty) {
                    rememberedHandler = t1_2(coroutineScope, pressState, onTapState, 0)
                    composerImpl.n0(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                val pointerModifier = j2.m0_2(null, null, handler, 6)
                composerImpl.q(false)
                return pointerModifier
            }
            1 -> {
                val mutex = target as g7.c_2
                first as Throwable?
                second as Unit?
                third as d6.h_2?
                g7.c_2.h.set(mutex, null)
                mutex.g(null)
                return unit
            }
            2 -> {
                val releasable = target as g7.h_2
                first as Throwable?
                second as Unit?
                third as d6.h_2?
                releasable.c()
                return unit
            }
            3 -> {
                val manager = target as o0.e_2
                var start = first as Int
                var end = second as Int
                val alreadyTransformed = third as Boolean
                // Unless the caller says the offsets are already transformed, both are mapped
                // through manager.k.f first. With alreadyTransformed they are used as given.
                if (!alreadyTransformed) {
                    start = manager.k.f(start)
                }
                if (!alreadyTransformed) {
                    end = manager.k.f(end)
                }
                var handled = true
                if (manager.i) {
                    val selection = manager.g.b
                    val rangeConstant = a3.q0_2.c
                    // manager.g.b packs the current range, with start in the high 32 bits and end
                    // in the low 32. For example, (3 shl 32) or 7 means 3..7, and a request for
                    // 3..7 returns false without changing anything.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both ends must lie between 0 and the length of manager.g.a.e inclusive.
                        // Otherwise the selection manager is reset and false is returned.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= manager.g.a.e.length) {
                            // A non-collapsed range that was not pre-transformed calls h(true). A
                            // collapsed or pre-transformed range resets with t(false) and None
                            // instead.
                            if (!alreadyTransformed && start != end) {
                                manager.l.h(true)
                            } else {
                                val selectionManager = manager.l
                                selectionManager.t(false)
                                selectionManager.q(l0_2.None)
                            }
                            // The new value keeps manager.g.a and carries the range from
                            // a3.g0_2.b(start, end). Only this path returns true.
                            manager.h.v.invoke(f3.x_2(manager.g.a, a3.g0_2.b(start, end), null))
                        } else {
                            val selectionManager = manager.l
                            selectionManager.t(false)
                            selectionManager.q(l0_2.None)
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                } else {
                    handled = false
                }
                return handled
            }
            4 -> {
                val selectionManager = target as q0.z0_2?
                val modifier = first as p1.p_2?
                val composer = second as y0.k_2
                third as Int
                val composerImpl = composer as y0.g0_2
                composerImpl.d0(1980580247)
                val density = composerImpl.a(q2.p1_2.h) as m3.c_2?
                var rememberedSize = composerImpl.R()
                if (rememberedSize === empty) {
                    // This state starts from m3.l_2(0L) and is shared by both lambdas below. One
                    // is rebuilt when selectionManager changes, the other when density changes.
                    rememberedSize = y0.q_2.v(m3.l_2(0L))
                    composerImpl.n0(rememberedSize)
                }
                val sizeState = rememberedSize as y0.a1_2
                val managerChanged = composerImpl.j(selectionManager)
                var rememberedCenter = composerImpl.R()
                if (managerChanged || rememberedCenter === empty) {
                    rememberedCenter = b0.i_2(13, selectionManager, sizeState)
                    composerImpl.n0(rememberedCenter)
                }
                val sourceCenter = rememberedCenter as o6.a_2
                val densityChanged = composerImpl.h(density)
                var rememberedSizeUpdate = composerImpl.R()
                if (densityChanged || rememberedSizeUpdate === empty) {
                    rememberedSizeUpdate = q0.c1_2(density, sizeState, 0)
                    composerImpl.n0(rememberedSizeUpdate)
                }
                val onSizeChanged = rememberedSizeUpdate as o6.c_2
                val animationSpec: q.m_2 = q0.j0_2.a
                // Both lambdas are wrapped by j3.a_2 and chained after the incoming modifier.
                val result = p1.a_2.a(modifier, j3.a_2(1, sourceCenter, onSizeChanged))
                composerImpl.q(false)
                return result
            }
            5 -> {
                val gestureHandler = target as x0_2
                first as j2.x_2?
                val change = second as j2.x_2
                third as v1.b_2?
                val position = change.c
                // Only the second argument is used: its c goes, together with q0.w_2.d, to
                // gestureHandler.e.a.
                gestureHandler.e.a(position, q0.w_2.d)
                return unit
            }
            6 -> {
                val progress = target as o2_2
                val boxScope = first as y.r_2
                val composer = second as y0.k_2
                var changed = third as Int
                // When the bits under mask 6 are clear, 4 or 2 is added depending on whether
                // h(boxScope) reports a change.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as y0.g0_2).h(boxScope)) 4 else 2)
                }
                // U gets shouldCompose false when the flags under mask 0x13 equal 18. For example,
                // changed 18 gives 18 and may skip, while changed 2 gives 2 and composes.
                val shouldCompose = (changed and 0x13) != 18
                val skipBit = changed and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    val background = u0.b_2.C(R.drawable.astra4k_startup_bg, composer, 0)
                    val fillModifier = y.w0_2.c
                    val imageFlags = b2.c_2.`$stable` or 0x61b0
                    s.n_2.b(background, "Astra4K", fillModifier, null, n2.g_2.e, 0.0f, composer, imageFlags, 104)
                    val scope = boxScope as y.s_2
                    // The bar is placed at fixed fractions of scope.b() and scope.a(). With 1920
                    // and 1080 it sits at (660, 708.75) and measures 600 by 24.375.
                    val barX = scope.b() * 0.34375f
                    val barY = scope.a() * 0.65625f
                    val barWidth = scope.b() * 0.3125f
                    val barHeight = scope.a() * 0.022569444f
                    // progress must hold a Number, and its value is converted to Float.
                    ProgressBars.progressBar(
                        (progress.getValue() as Number).toFloat(),
                        y.w0_2.f(y.w0_2.l(y.a_2.j(barX, barY), barWidth), barHeight),
                        composer,
                        0
                    )
                } else {
                    composerImpl.X()
                }
                return unit
            }
            7 -> {
                val model = target as ScreenModel?
                first as a0.c_2
                val composer = second as y0.k_2
                val changed = third as Int
                // Same skip rule with mask 0x11: changed 16 lets U skip, while 17 composes. The
                // skip path calls X().
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    // ModelAction is rebuilt only when j(model) reports a change, so the panel
                    // keeps one action per model.
                    val modelChanged = composerImpl.j(model)
                    var rememberedAction = composerImpl.R()
                    if (modelChanged || rememberedAction === empty) {
                        rememberedAction = ModelAction(model, 0)
                        composerImpl.n0(rememberedAction)
                    }
                    Panels.panel(null, rememberedAction as o6.c_2, composer, 0)
                } else {
                    composerImpl.X()
                }
                return unit
            }
            8 -> {
                val context = target as Context?
                first as a0.c_2
                val composer = second as y0.k_2
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    val icon = q5.c_2.t()
                    // The preference is read on every composition and passed as the row's third
                    // argument.
                    val sportsMiniScoreOn = AstraEnginePrefs.sportsMiniScoreOn
                    val contextChanged = composerImpl.j(context)
                    var rememberedAction = composerImpl.R()
                    // The action is rebuilt when context changes, and the tag 27 is passed through
                    // as is.
                    if (contextChanged || rememberedAction === empty) {
                        rememberedAction = ContextAction(context, 27)
                        composerImpl.n0(rememberedAction)
                    }
                    SettingsRows.row("", icon, sportsMiniScoreOn, null, rememberedAction as o6.a_2, composer, 6, 8)
                } else {
                    composerImpl.X()
                }
                return unit
            }
            9 -> {
                val state = target as y0.y0_2?
                first as a0.c_2
                val composer = second as y0.k_2
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    val icon = u0.b_2.l()
                    var rememberedAction = composerImpl.R()
                    // StateAction is created only when the slot holds the empty marker. Unlike
                    // kinds 7 and 8, there is no change check on state.
                    if (rememberedAction === empty) {
                        rememberedAction = StateAction(state, 2)
                        composerImpl.n0(rememberedAction)
                    }
                    SettingsRows.row("", icon, false, null, rememberedAction as o6.a_2, composer, 24966, 8)
                } else {
                    composerImpl.X()
                }
                return unit
            }
            10 -> {
                val onClick = target as o6.a_2?
                first as a0.c_2
                val composer = second as y0.k_2
                val changed = third as Int
                val shouldCompose = (changed and 0x11) != 16
                val skipBit = changed and 1
                val composerImpl = composer as y0.g0_2
                if (composerImpl.U(skipBit, shouldCompose)) {
                    // onClick is passed directly with no R()/n0 step, so each composition uses the
                    // current target.
                    Buttons.button(
                        onClick, y.w0_2.f(y.w0_2.d(p1.m_2.a, 1.0f), 40f), 10, 0.0f, 0.0f, false, null, false,
                        ComposableContent.buttonContent, composer, 805503408, 472
                    )
                } else {
                    composerImpl.X()
                }
                return unit
            }
            else -> {
                // The cause, possibly null, goes to the handler. The second argument is ignored
                // and the third is only type-checked.
                val handler = target as a0.h_2
                val cause = first as Throwable?
                third as d6.h_2?
                handler.invoke(cause)
                return unit
            }
        }
    }
}
