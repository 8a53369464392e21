/*
 * Packs five unrelated screen bodies into one two-argument function object. The constructor stores
 * four untyped arguments and kind, and invoke casts them to the types the chosen body needs before
 * calling into it. Kind 0 forwards theme values, 1 builds a node around content plus a menu, 2
 * wires a MainViewModel into MainScaffold, and 3 draws a MediaImage; any other kind builds the
 * sleep-timer option list. Kinds 1, 2 and the default run their body only when impl.U accepts the
 * flags, and otherwise call impl.X. Callbacks are read back with impl.R() and built and stored
 * with impl.n0 only when that read returns the empty marker or when impl.j or impl.f returns true.
 */
package app.ui.main

import app.theme3.ThemeStore
import app.ui.MainScaffold
import app.ui.MediaImage
import app.ui2.OptionItem
import app.ui2.SnoozeTimerAction
import com.cyratra.tv.data.AstraEnginePrefs
import com.cyratra.tv.data.LunaRepository
import app.catalog.SubmenuContent
import com.cyratra.tv.ui.CategorySurface
import com.cyratra.tv.ui.MainViewModel
import com.cyratra.tv.ui.RootDestination
import com.cyratra.tv.update.AppUpdateManager
import app.media.flow.m1_2
import kotlin.reflect.KFunction
import n2.a0_2
import u1.u_2
import w1.c0_2
import w1.t_2
import y.w0_2
import y0.a1_2
import y0.g0_2
import y0.h1_2
import y0.y0_2

/**
 * Every argument is typed Any?, so a mismatch between kind and what was stored only shows up
 * inside invoke, as a ClassCastException from the casts.
 */
class MainScreenLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    // not used; the last Int selects the body
    dummy: Int,
    val kind: Int,
) : (Any?, Any?) -> Any {

    /**
     * Fills the unused Int with 0; the a1_2 type on arg2 only constrains callers, since the value
     * is stored as Any? like the others.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: a1_2<*>?, arg3: Any?, kind: Int) : this(arg0, arg1, arg2, arg3, 0, kind)

    /**
     * Always builds kind 1. Content is listed third and menu fourth, but they are passed on
     * swapped, so content lands in arg3 and menu in arg2, which is where branch 1 reads them.
     */
    constructor(arg0: p1.p_2?, arg1: a1_2<*>?, arg3: j1.g_2?, arg2: m0.c_2?) : this(arg0, arg1, arg2, arg3, 0, 1)

    /**
     * Returns Unit for every kind; changed must be an Int, otherwise its cast throws before any
     * body runs.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        // Marker compared by identity against values read from impl.R() to tell whether a callback
        // still needs to be built.
        val empty = y0.j_2.a
        return when (kind) {
            0 -> {
                val colors = arg0 as ThemeColors
                val shapes = arg1 as ShapeSet
                val typography = arg2 as ThemeTypography
                val content = arg3 as j1.g_2
                val composerArg = composer as y0.k_2
                changed as Int
                q6.a_2.e(colors, shapes, typography, content, composerArg, y0.q_2.H(3073))
                Unit
            }
            1 -> {
                val modifier = arg0 as p1.p_2
                val layoutState = arg1 as a1_2<*>
                val content = arg3 as j1.g_2
                val menu = arg2 as m0.c_2
                val composerArg = composer as y0.k_2
                val flags = changed as Int
                // For flags 2 or 6 the low two bits equal 2, so shouldRun is false; for 0, 1 or 3
                // it is true.
                val shouldRun = (flags and 3) != 2
                val impl = composerArg as g0_2
                // When impl.U returns false the whole body is skipped and impl.X is called
                // instead.
                if (impl.U(flags and 1, shouldRun)) {
                    var onPositioned = impl.R()
                    // The check looks only at the empty marker, so the stored callback stays the
                    // one built from the first layoutState seen.
                    if (onPositioned === empty) {
                        onPositioned = androidx.media3.ui.compose.b_2(layoutState, 6)
                        impl.n0(onPositioned)
                    }
                    val boxModifier = a0_2.k(modifier, onPositioned as (Any?) -> Unit)
                    val measurePolicy = y.m_2.d(p1.b_2.d, true)
                    val hash = impl.T
                    val compoundKey = (hash xor (hash ushr 32)).toInt()
                    val localMap = impl.m()
                    val materialized = p1.a_2.c(boxModifier, composerArg)
                    val factory = p2.f_2.b
                    // emit the layout node and set its properties
                    impl.g0()
                    // impl.S picks between calling impl.l with the factory and calling impl.q0;
                    // either way the property calls below follow.
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composerArg)
                    y0.q_2.F(localMap, p2.f_2.d, composerArg)
                    y0.q_2.F(compoundKey, p2.f_2.f, composerArg)
                    y0.q_2.B(composerArg, p2.f_2.g)
                    y0.q_2.F(materialized, p2.f_2.c, composerArg)
                    // Content and the menu run after the node properties are set and before
                    // impl.q(true), so both are emitted inside this node.
                    content.invoke(composerArg, 0)
                    var onDismiss = impl.R()
                    if (onDismiss === empty) {
                        onDismiss = a0.o_2(layoutState, 6)
                        impl.n0(onDismiss)
                    }
                    // onDismiss is built once from layoutState, like onPositioned, and goes to
                    // menu.b together with the trailing 6.
                    menu.b(onDismiss as () -> Unit, composerArg, 6)
                    impl.q(true)
                } else {
                    impl.X()
                }
                Unit
            }
            2 -> {
                val viewModel = arg0 as MainViewModel
                val repository = arg1 as LunaRepository
                val toggleState = arg2 as a1_2<*>
                val manager = arg3 as AppUpdateManager
                val composerArg = composer as y0.k_2
                val flags = changed as Int
                val shouldRun = (flags and 3) != 2
                val impl = composerArg as g0_2
                if (impl.U(flags and 1, shouldRun)) {
                    val root = viewModel.selectedRoot()
                    // Each of the three function references is rebuilt when impl.j(viewModel)
                    // returns true or nothing is stored, so a new viewModel gets references built
                    // from it rather than from the old one.
                    val rootChanged = impl.j(viewModel)
                    var openRoot = impl.R()
                    if (rootChanged || openRoot === empty) {
                        // The reference names selectSection with its JVM signature taking a
                        // RootDestination; it is later cast to (RootDestination) -> Unit for
                        // MainScaffold.
                        val reference = m1_2(1, viewModel, MainViewModel::class.java, "selectSection",
                            "selectSection(Lcom/cyratra/tv/ui/RootDestination;)V", 0, 4)
                        impl.n0(reference)
                        openRoot = reference
                    }
                    val openRootFunction = openRoot as KFunction<*>
                    // Read on every run of this body and not stored, so MainScaffold always gets
                    // the current source name.
                    val sourceName = repository.preferences.sourceConfig().name
                    val reloadChanged = impl.j(viewModel)
                    var reload = impl.R()
                    if (reloadChanged || reload === empty) {
                        val reference = k0.m_2(0, viewModel, MainViewModel::class.java, "reloadCatalog", "reloadCatalog()V", 0, 4)
                        impl.n0(reference)
                        reload = reference
                    }
                    val reloadFunction = reload as KFunction<*>
                    val searchChanged = impl.j(viewModel)
                    var search = impl.R()
                    if (searchChanged || search === empty) {
                        val reference = k0.m_2(0, viewModel, MainViewModel::class.java, "openSearch", "openSearch()V", 0, 5)
                        impl.n0(reference)
                        search = reference
                    }
                    val searchFunction = search as KFunction<*>
                    val catalogTabs     = listOf(RootDestination.LIVE, RootDestination.SPORTS, RootDestination.MOVIES, RootDestination.SERIES)
                    // Tabs show only when the flag is on and the root is one of the four catalog
                    // roots. An enabled flag with root SPORTS gives true, while a root outside the
                    // list gives false whatever the flag.
                    val showCatalogTabs = viewModel.catalogTabsEnabled.value && (viewModel.selectedRoot() in catalogTabs)
                    // Counts are taken from the catalog list sizes on each run, so an empty
                    // catalog passes zeros.
                    val liveCount       = viewModel.catalog.live.size
                    val movieCount      = viewModel.catalog.movies.size
                    val seriesCount     = viewModel.catalog.series.size
                    val surface         = viewModel.surface()
                    // Each surface branch is wrapped by impl.d0 with its own key and closed by
                    // impl.q(false); a surface other than Menu, Panel or Sheet yields null content
                    // for MainScaffold.
                    val content: j1.g_2? = when (surface) {
                        CategorySurface.Menu -> {
                            impl.d0(-668530389)
                            // SubmenuContent indices do not follow branch order: Menu uses 1, Panel 2,
                            // Sheet 0.
                            val body = j1.m_2.d(627790547, SubmenuContent(repository, viewModel, 1), composerArg)
                            impl.q(false)
                            body
                        }
                        CategorySurface.Panel -> {
                            impl.d0(-667077822)
                            val body = j1.m_2.d(1224619964, SubmenuContent(repository, viewModel, 2), composerArg)
                            impl.q(false)
                            body
                        }
                        CategorySurface.Sheet -> {
                            impl.d0(-665616389)
                            val body = j1.m_2.d(1217239643, SubmenuContent(repository, viewModel, 0), composerArg)
                            impl.q(false)
                            body
                        }
                        else -> {
                            impl.d0(-664204123)
                            impl.q(false)
                            null
                        }
                    }
                    val onSelectRoot = openRootFunction as (RootDestination) -> Unit
                    // Unlike the references above, this action is built only when nothing is
                    // stored, so it stays tied to the first toggleState.
                    var toggleAction = impl.R()
                    if (toggleAction === empty) {
                        toggleAction = a0.o_2(toggleState, 7)
                        impl.n0(toggleAction)
                    }
                    // Arguments are positional, so their order must match MainScaffold's
                    // parameters; the last one wraps an a_2 built from viewModel and manager under
                    // key -608864320.
                    MainScaffold(
                        root,
                        onSelectRoot,
                        sourceName,
                        toggleAction as () -> Unit,
                        reloadFunction as () -> Unit,
                        showCatalogTabs,
                        liveCount,
                        movieCount,
                        seriesCount,
                        content,
                        searchFunction as () -> Unit,
                        j1.m_2.d(-608864320, androidx.media3.ui.compose.state.a_2(12, viewModel, manager), composerArg),
                    )
                } else {
                    impl.X()
                }
                Unit
            }
            3 -> {
                val label = arg0 as String
                // Only this cast allows null, so number may be absent while label, caption and
                // modifier must be present.
                val number = arg1 as Int?
                val caption = arg2 as String
                val modifier = arg3 as p1.p_2
                val composerArg = composer as y0.k_2
                changed as Int
                // The composer and flags are cast but not passed on; MediaImage gets only the four
                // arguments.
                MediaImage(label, number, caption, modifier)
                Unit
            }
            else -> {
                val focusRequester = arg0 as u_2
                val selectedMinutes = arg1 as y0_2
                val firstState = arg2 as a1_2<*>
                val secondState = arg3 as a1_2<*>
                val composerArg = composer as y0.k_2
                val flags = changed as Int
                val shouldRun = (flags and 3) != 2
                val skipFlag = flags and 1
                val impl = composerArg as g0_2
                if (impl.U(skipFlag, shouldRun)) {
                    val base = p1.m_2.a
                    // 280f goes to w0_2.l and 12f to both e0.e_2.a calls. The theme panel color is
                    // taken at 0.95 alpha and the border color at 0.38, each read from ThemeStore
                    // on every run.
                    val width = w0_2.l(base, 280f)
                    val cornerRadius = 12f
                    val panelModifier = y.a_2.k(
                        s.n_2.g(
                            s.n_2.e(
                                t1.g_2.a(width, e0.e_2.a(cornerRadius)),
                                t_2.b(ThemeStore.panel.value.toLong(), 0.95f),
                                c0_2.b,
                            ),
                            1f,
                            t_2.b(ThemeStore.borderState.value.value.toLong(), 0.38f),
                            e0.e_2.a(cornerRadius),
                        ),
                        14f,
                    )
                    // Follows the same node sequence as branch 1, with columnPolicy in place of
                    // measurePolicy.
                    val columnPolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composerArg, 0)
                    val hash = impl.T
                    val compoundKey = (hash xor (hash ushr 32)).toInt()
                    val localMap = impl.m()
                    val materialized = p1.a_2.c(panelModifier, composerArg)
                    val factory = p2.f_2.b
                    // emit the layout node and set its properties
                    impl.g0()
                    if (impl.S) {
                        impl.l(factory)
                    } else {
                        impl.q0()
                    }
                    y0.q_2.F(columnPolicy, p2.f_2.e, composerArg)
                    y0.q_2.F(localMap, p2.f_2.d, composerArg)
                    y0.q_2.F(compoundKey, p2.f_2.f, composerArg)
                    y0.q_2.B(composerArg, p2.f_2.g)
                    y0.q_2.F(materialized, p2.f_2.c, composerArg)

                    // The color comes from ThemeStore.textColor and the size from i4.d_2.E(14);
                    // the three flag values are disjoint bits, so their or is 199686.
                    TextKt.b("Temporizador (Sleep Timer)", null, ThemeStore.textColor, i4.d_2.E(14), e3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composerArg, 3072 or 6 or 196608, 0, 131026)

                    y.a_2.d(w0_2.f(base, 9f), composerArg)

                    impl.d0(-1484888897)
                    // Emits one OptionItem per entry of SLEEP_TIMER_MINUTES, in list order; an
                    // empty list leaves only the title and the y.a_2.d call.
                    AstraEnginePrefs.SLEEP_TIMER_MINUTES.forEachIndexed { index, minutes ->
                        val label: String = if (minutes == 0) "Desligado" else "$minutes minutos"
                        // The select action is rebuilt when impl.f(minutes) returns true or
                        // nothing is stored; it captures minutes, selectedMinutes and both states.
                        val minutesChanged = impl.f(minutes)
                        var onSelect = impl.R()
                        if (minutesChanged || onSelect === empty) {
                            onSelect = SnoozeTimerAction(minutes, selectedMinutes, firstState, secondState)
                            impl.n0(onSelect)
                        }
                        OptionItem(
                            label,
                            onSelect as () -> Unit,
                            if (index == 0) u1.d_2.j(base, focusRequester) else base,
                            (selectedMinutes as h1_2).g() == minutes,
                        )
                    }
                    // impl.q(false) pairs with the impl.d0 before the loop, and impl.q(true) then
                    // pairs with impl.g0, in that order.
                    impl.q(false)
                    impl.q(true)
                } else {
                    impl.X()
                }
                Unit
            }
        }
    }
}
