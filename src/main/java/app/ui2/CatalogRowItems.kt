/*
 * Renders one of three catalog home sections, chosen by kind: 0 gives a "Continue Assistindo"
 * label over a horizontal list, 1 gives the movie section, and any other value gives the series
 * section. Every branch first passes bits of changed to composerImpl.U; when that returns false,
 * it only calls composerImpl.X(). The movie and series branches share one shape: a header row
 * holding an escaped glyph, a title and a "see all" text wired to a HomeActionLambda, followed by
 * either a SectionTitle for an empty list or a horizontal list filled by CategoryRowContent.
 * Stored lambdas are rebuilt only when their compared inputs report a change or when no value has
 * been stored yet.
 */
package app.ui2

import app.catalog.CatalogViewModel
import app.catalog.HomeActionLambda
import app.ui.UiComponents.LabelRow

/**
 * kind is fixed at construction and picks the section that every invoke renders. items is untyped,
 * so CategoryRowContent receives it as List<*>.
 */
class CatalogRowItems(
    @JvmField val items: List<*>,
    @JvmField val viewModel: CatalogViewModel,
    @JvmField val navigator: u1.u_2,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope is never read. composerArg must be a y0.g0_2 and changedArg an Int, or a cast throws
     * before anything is emitted. All three branches return Unit.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as y0.k_2
                val changed = changedArg as Int
                val composerImpl = composer as y0.g0_2
                // The first argument is bit 0 of changed. The second is false only when bits 0 and
                // 4 read exactly 16. For example, changed = 16 gives (0, false), changed = 17
                // gives (1, true) and changed = 0 gives (0, true).
                if (!composerImpl.U(changed and 0x00000001, (changed and 0x00000011) != 16)) {
                    composerImpl.X()
                } else {
                    LabelRow("Continue Assistindo")
                    val modifier = p1.m_2.a
                    y.a_2.d(y.w0_2.f(modifier, 6f), composer)
                    // This row pairs 10f spacing with a 108f modifier, while the movie and series
                    // lists use the same 10f spacing with 162f.
                    val ldpHzArrangement = y.g_2.g(10f)
                    val ldpHzModifier = y.w0_2.f(modifier, 108f)
                    val row2Items = items
                    val row2Vm = viewModel
                    val row2Nav = navigator
                    // Reuse the remembered row content unless one of its inputs changed
                    val invalid = composerImpl.j(row2Items) or composerImpl.j(row2Vm) or composerImpl.h(row2Nav)
                    var ldpHzContent = composerImpl.R()
                    // The identity test against y0.j_2.a also covers the first pass, before
                    // anything has been stored for this slot. CategoryRowContent gets kind 0 here,
                    // 1 for movies and 2 for series.
                    if (invalid || ldpHzContent === y0.j_2.a) {
                        ldpHzContent = CategoryRowContent(row2Items, row2Vm, row2Nav, 0)
                        composerImpl.n0(ldpHzContent)
                    }
                    // The stored value comes back untyped and is cast to a one-argument lambda for
                    // a.a_2.e. A value of any other type would throw at this cast.
                    @Suppress("UNCHECKED_CAST")
                    a.a_2.e(ldpHzModifier, null, null, ldpHzArrangement, null, null, false, null, ldpHzContent as (Any?) -> Unit, composer, 24582, 494)
                }
                return Unit
            }
            // Movie section: it mirrors the series branch below and differs only in its texts,
            // HomeActionLambda code 4, its d0 keys and CategoryRowContent kind 1.
            1 -> {
                val composer = composerArg as y0.k_2
                val changed = changedArg as Int
                val composerImpl = composer as y0.g0_2
                if (!composerImpl.U(changed and 0x00000001, (changed and 0x00000011) != 16)) {
                    composerImpl.X()
                } else {
                    val rowVAlign = p1.b_2.n
                    val modifier = p1.m_2.a
                    val rowModifier = y.a_2.o(y.w0_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 6f, 7)
                    val rowPolicy = y.s0.a(y.g_2.a, rowVAlign, composer, 48)
                    // Emit the row's layout node
                    val keyHash = composerImpl.T
                    // The xor with ushr 32 folds the upper half of the Long into the lower 32 bits
                    // that survive toInt(). For example, 0x1_00000002 becomes 0x1_00000003, which
                    // truncates to 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = p1.a_2.c(rowModifier, composer)
                    val factory = p2.f_2.b
                    // The S flag picks between l(factory) and q0(). The five y0.q_2 calls then
                    // hand rowPolicy, localMap, compositeKeyHash and materialized to the matching
                    // p2.f_2 entries, always in this order.
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    y0.q_2.F(rowPolicy, p2.f_2.e, composer)
                    y0.q_2.F(localMap, p2.f_2.d, composer)
                    y0.q_2.F(compositeKeyHash, p2.f_2.f, composer)
                    y0.q_2.B(composer, p2.f_2.g)
                    y0.q_2.F(materialized, p2.f_2.c, composer)
                    c5.o_2.b("\uD83D\uDD25", null, 0L, i4.d_2.E(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
                    y.a_2.d(y.w0_2.l(modifier, 5f), composer)
                    // The title is drawn at size 15 with e3.l_2.j, next to the glyph at size 14,
                    // and a 5f spacer from y.w0_2.l separates them.
                    c5.o_2.b("Filmes em alta", null, w1.t_2.c, i4.d_2.E(15), e3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    if (!(1.0F > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    y.a_2.d(y.g0_2(1.0F, true), composer)
                    val seeAllColor = w1.c0_2.d(4287931320L)
                    val seeAllSize = i4.d_2.E(11)
                    val seeAllWeight = e3.l_2.i
                    val row3Vm = viewModel
                    val vmChanged = composerImpl.j(row3Vm)
                    var seeAllAction = composerImpl.R()
                    val empty = y0.j_2.a
                    // The see-all action captures only viewModel. So only a viewModel change, or
                    // an empty slot, builds a new HomeActionLambda with code 4.
                    if (vmChanged || seeAllAction === empty) {
                        seeAllAction = HomeActionLambda(row3Vm, 4)
                        composerImpl.n0(seeAllAction)
                    }
                    // The stored action is cast to a no-argument lambda and passed, together with
                    // modifier, to s.n_2.i. The result becomes the text's second argument.
                    @Suppress("UNCHECKED_CAST")
                    c5.o_2.b("Ver todos →", s.n_2.i(15, null, seeAllAction as () -> Unit, modifier, false), seeAllColor, seeAllSize, seeAllWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024)
                    // q(true) follows the header row's children, matching the g0() above. The
                    // empty message or the list is therefore emitted after the header row rather
                    // than inside it.
                    composerImpl.q(true)
                    val row3Items = items
                    // An empty items list shows the SectionTitle message in place of the list.
                    // Each outcome opens its own d0 group with a distinct key and closes it with
                    // q(false).
                    if (row3Items.isEmpty()) {
                        composerImpl.d0(-425048081)
                        SectionTitle("Nenhum filme encontrado no catálogo.")
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-424913727)
                        val ldpHzArrangement = y.g_2.g(10f)
                        val ldpHzModifier = y.w0_2.f(modifier, 162f)
                        val row3Nav = navigator
                        // Unlike the see-all action, this content also captures items and
                        // navigator. A new list or a new navigator therefore rebuilds the
                        // CategoryRowContent as well.
                        val invalid = composerImpl.j(row3Items) or composerImpl.j(row3Vm) or composerImpl.h(row3Nav)
                        var ldpHzContent = composerImpl.R()
                        if (invalid || ldpHzContent === empty) {
                            ldpHzContent = CategoryRowContent(row3Items, row3Vm, row3Nav, 1)
                            composerImpl.n0(ldpHzContent)
                        }
                        @Suppress("UNCHECKED_CAST")
                        a.a_2.e(ldpHzModifier, null, null, ldpHzArrangement, null, null, false, null, ldpHzContent as (Any?) -> Unit, composer, 24582, 494)
                        composerImpl.q(false)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 or 1, negative values included, reaches this branch. It
                // renders "Séries em alta" with HomeActionLambda code 5 and CategoryRowContent
                // kind 2.
                val composer = composerArg as y0.k_2
                val changed = changedArg as Int
                val composerImpl = composer as y0.g0_2
                if (!composerImpl.U(changed and 0x00000001, (changed and 0x00000011) != 16)) {
                    composerImpl.X()
                } else {
                    val rowVAlign = p1.b_2.n
                    val modifier = p1.m_2.a
                    val rowModifier = y.a_2.o(y.w0_2.d(modifier, 1.0F), 0.0F, 0.0F, 0.0F, 6f, 7)
                    val rowPolicy = y.s0.a(y.g_2.a, rowVAlign, composer, 48)
                    // Emit the row's layout node
                    val keyHash = composerImpl.T
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = composerImpl.m()
                    val materialized = p1.a_2.c(rowModifier, composer)
                    val factory = p2.f_2.b
                    composerImpl.g0()
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.q0()
                    }
                    y0.q_2.F(rowPolicy, p2.f_2.e, composer)
                    y0.q_2.F(localMap, p2.f_2.d, composer)
                    y0.q_2.F(compositeKeyHash, p2.f_2.f, composer)
                    y0.q_2.B(composer, p2.f_2.g)
                    y0.q_2.F(materialized, p2.f_2.c, composer)
                    c5.o_2.b("\uD83D\uDD25", null, 0L, i4.d_2.E(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
                    y.a_2.d(y.w0_2.l(modifier, 5f), composer)
                    c5.o_2.b("Séries em alta", null, w1.t_2.c, i4.d_2.E(15), e3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026)
                    if (!(1.0F > 0.0)) {
                        z.a_2.a("invalid weight; must be greater than zero")
                    }
                    y.a_2.d(y.g0_2(1.0F, true), composer)
                    val seeAllColor = w1.c0_2.d(4287931320L)
                    val seeAllSize = i4.d_2.E(11)
                    val seeAllWeight = e3.l_2.i
                    val seriesVm = viewModel
                    val vmChanged = composerImpl.j(seriesVm)
                    var seeAllAction = composerImpl.R()
                    val empty = y0.j_2.a
                    if (vmChanged || seeAllAction === empty) {
                        seeAllAction = HomeActionLambda(seriesVm, 5)
                        composerImpl.n0(seeAllAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    c5.o_2.b("Ver todas →", s.n_2.i(15, null, seeAllAction as () -> Unit, modifier, false), seeAllColor, seeAllSize, seeAllWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024)
                    composerImpl.q(true)
                    val seriesRowItems = items
                    // This is the same empty test as the movie branch, but with its own pair of d0
                    // keys and the series message.
                    if (seriesRowItems.isEmpty()) {
                        composerImpl.d0(-232116849)
                        SectionTitle("Nenhuma série encontrada no catálogo.")
                        composerImpl.q(false)
                    } else {
                        composerImpl.d0(-231981069)
                        val ldpHzArrangement = y.g_2.g(10f)
                        val ldpHzModifier = y.w0_2.f(modifier, 162f)
                        val seriesNav = navigator
                        val invalid = composerImpl.j(seriesRowItems) or composerImpl.j(seriesVm) or composerImpl.h(seriesNav)
                        var ldpHzContent = composerImpl.R()
                        if (invalid || ldpHzContent === empty) {
                            ldpHzContent = CategoryRowContent(seriesRowItems, seriesVm, seriesNav, 2)
                            composerImpl.n0(ldpHzContent)
                        }
                        @Suppress("UNCHECKED_CAST")
                        a.a_2.e(ldpHzModifier, null, null, ldpHzArrangement, null, null, false, null, ldpHzContent as (Any?) -> Unit, composer, 24582, 494)
                        composerImpl.q(false)
                    }
                }
                // Like the other branches, this returns Unit whether or not the section was
                // emitted.
                return Unit
            }
        }
    }
}
