/*
 * Renders pieces of a movie card: a title-over-subtitle column, a row of rating and info chips,
 * and a movie item view with a related-movies list and an optional playback dialog. Each rendering
 * function adds its own argument checks to the caller's changed mask and runs its body only when
 * c.U returns true; otherwise it calls c.X. Each one ends by storing a restart object built from
 * its original arguments on the scope returned by c.u(), if there is one. showMovieItem picks the
 * item to show, reads its playback state from preferences, keeps several holders tied to data.id,
 * and fills the related list through addRelatedMovies. It then passes everything to
 * PlaybackScreenContent and, when the dialog holder is true, to MovieCardsKt2.showPlaybackDialog.
 */
@file:JvmName("MovieCardsKt")

package app.ui2

import com.cyratra.tv.data.LunaPreferences
import com.cyratra.tv.data.LunaRepository
import com.cyratra.tv.data.MediaItemData
import app.catalog.CatalogViewModel
import app.ui.sharedState
import app.ui.MovieCardsKt2
import app.theme3.ThemeStore
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

/**
 * Only subtitle is checked with c.h when building changedBits (32 if changed, else 16), so title
 * and index never affect the skip test.
 */
fun showTitleAndSubtitle(title: String, subtitle: String, index: Int, composer: y0.k_2, changed: Int) {
    val c = composer as y0.g0_2
    c.e0(1107614431)
    val changedBits = changed or (if (c.h(subtitle)) 32 else 16)
    val recomposeScope: y0.t1_2?
    val block: TextContentBinder
    // The second argument is false only when changedBits masked with 0x93 equals 146 (0x92). For
    // example, changed 0x82 with an unchanged subtitle gives 0x82 or 16 = 0x92, which goes to c.X.
    if (c.U(changedBits and 1, (changedBits and 0x93) != 146)) {
        // Nothing is shown for a blank subtitle
        if (w6.g_2.i0(subtitle)) {
            // This early return stores TextContentBinder with a final argument of 0 rather than
            // the 1 used at the end. No node is opened here, so no closing c.q(true) is needed.
            recomposeScope = c.u()
            if (recomposeScope != null) {
                block = TextContentBinder(title, subtitle, index, changed, 0)
                recomposeScope.d = block
            }
            return
        }
        val titleModifier = p1.m_2.a
        val padded = y.a_2.m(titleModifier, 0.0f, 2f, 1)
        val arrangement = y.g_2.b
        val alignment = p1.b_2.p
        val columnPolicy = y.t_2.a(arrangement, alignment, c, 0)
        val compoundKey = c.T
        // Folds the Long c.T into an Int by xoring its high 32 bits onto the low ones; the result
        // is written through p2.f_2.f below.
        val hash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val locals = c.m()
        val contentModifier = p1.a_2.c(padded, c)
        val ctor = p2.f_2.b
        c.g0()
        // Between c.g0 and the closing c.q(true), the node comes from ctor via c.l when c.S is
        // true, otherwise c.q0 runs. The F and B calls that follow then apply policy, locals,
        // hash, updater and modifier in that fixed order.
        if (c.S) {
            c.l(ctor)
        } else {
            c.q0()
        }
        val policySetter = p2.f_2.e
        y0.q_2.F(columnPolicy, policySetter, c)
        val localsSetter = p2.f_2.d
        y0.q_2.F(locals, localsSetter, c)
        val integer = hash
        val hashSetter = p2.f_2.f
        y0.q_2.F(integer, hashSetter, c)
        val nodeUpdater = p2.f_2.g
        y0.q_2.B(c, nodeUpdater)
        val modifierSetter = p2.f_2.c
        y0.q_2.F(contentModifier, modifierSetter, c)
        val color = ThemeStore.textColor
        val size10px = i4.d_2.D(10.5)
        val titleStyle = e3.l_2.i
        c5.o_2.b(title, null, color, size10px, titleStyle, 0L, null, 0L, 0, false, 0, 0, null, null, c, 199686, 0, 131026)
        val subColor = ThemeStore.mutedColor
        val size11px = i4.d_2.D(11.5)
        val subLineHeight = i4.d_2.E(15)
        // The shift right by 3 and mask 0xe turn the subtitle's bit 32 into 4, so this text call
        // receives the subtitle check already made. Line height and index are set only here, not
        // on the title.
        c5.o_2.b(subtitle, null, subColor, size11px, null, 0L, null, subLineHeight, 2, false, index, 0, null, null, c, changedBits shr 3 and 0xe or 0xc00, 3126, 119794)
        c.q(true)
    } else {
        c.X()
    }
    recomposeScope = c.u()
    if (recomposeScope == null) return
    // The normal path stores the caller's original changed value, not changedBits, with a final
    // argument of 1.
    block = TextContentBinder(title, subtitle, index, changed, 1)
    recomposeScope.d = block
}

fun showMovieItem(catalog: CatalogViewModel, data: MediaItemData, composer: y0.k_2, changed: Int) {
    val item = data
    val repository: LunaRepository = catalog.repository
    val c = composer as y0.g0_2
    c.e0(1222151191)
    val bits: Int
    if ((changed and 6) == 0) {
        // The catalog check is skipped when the caller already set bits in 6. Otherwise bit 8
        // chooses c.j over c.h, and the result is recorded as 4 or 2. Data follows the same
        // pattern with 0x30, 0x40 and 32 or 16.
        bits = changed or (if ((changed and 8) == 0) (if (c.h(catalog)) 4 else 2) else (if (c.j(catalog)) 4 else 2))
    } else {
        bits = changed
    }
    val changedBits = if ((changed and 0x30) == 0) bits or (if ((changed and 0x40) == 0) (if (c.h(data)) 32 else 16) else (if (c.j(data)) 32 else 16)) else bits
    // c.X runs only when changedBits masked with 0x13 equals 18 (0x12).
    if (c.U(changedBits and 1, (changedBits and 0x13) != 18)) {
        val idChanged = c.h(data.id)
        var selectionSlot = c.R()
        val empty = y0.j_2.a
        // The selection holder is rebuilt from catalog.selectionFor(data) whenever c.h(data.id) is
        // true or the slot read equals the empty marker, so a new id resets it.
        if (idChanged || selectionSlot == empty) {
            selectionSlot = y0.q_2.v(catalog.selectionFor(data))
            c.n0(selectionSlot)
        }
        val selectedItem = selectionSlot as y0.a1_2<*>
        val id = data.id
        val catalogBits = changedBits and 0xe
        // catalogChanged is 1 when the catalog bits equal 4, or when bit 8 is set and c.j(catalog)
        // is true. For example, changed 0 with c.h(catalog) true gives bits 4, hence 1. A change
        // in either key rebuilds the PlaybackStartCoroutine that is passed with data.id to
        // y0.q_2.g.
        val catalogChanged = if (catalogBits != 4 && ((changedBits and 8) == 0 || !c.j(catalog))) 0 else 1
        val dataBits = changedBits and 0x70
        val keysChanged = catalogChanged or (if (dataBits != 32 && ((changedBits and 0x40) == 0 || !c.j(data))) 0 else 1)
        var effectSlot = c.R()
        if (keysChanged != 0 || effectSlot == empty) {
            effectSlot = PlaybackStartCoroutine(catalog, data, null, 0)
            c.n0(effectSlot)
        }
        y0.q_2.g(id, effectSlot as Function2<*, *, *>, c)
        // Prefer the catalog's loaded copy when it is the same item
        var value = catalog.movieDetails
        if (value != null) {
            // A null movieDetails or one with a different id falls back to data, so value.id
            // always equals data.id afterwards.
            if (value.id != data.id) {
                value = null
            }
            if (value == null) {
                value = item
            }
        } else {
            value = item
        }
        // These are read by data.id; since value.id matches it, they always describe the shown
        // item.
        val state: LunaPreferences.PlaybackState = repository.preferences.playbackState(data.id)
        val watched = repository.preferences.isWatched(data.id)
        val idChangedForDialog = c.h(data.id)
        var dialogSlot = c.R()
        // The dialog, dismiss and queue holders each reset when data.id changes. The first two
        // start at false and the queue holder starts at null.
        if (idChangedForDialog || dialogSlot == empty) {
            dialogSlot = y0.q_2.v(false)
            c.n0(dialogSlot)
        }
        val watchedState = dialogSlot as y0.a1_2<*>
        val focusSlot = c.R()
        // The FocusRequester is created once, stored, and reused on later passes as the same
        // object, cast to u1.u_2.
        val navigator = (if (focusSlot == empty) androidx.compose.ui.focus.FocusRequester().also { c.n0(it) } else focusSlot) as u1.u_2
        var scopeSlot = c.R()
        if (scopeSlot == empty) {
            // The scope is made only when its slot is empty and has no id key, so it survives item
            // changes.
            scopeSlot = y0.q_2.m(c)
            c.n0(scopeSlot)
        }
        val scope = scopeSlot as y6.x_2
        val idChangedForDismiss = c.h(data.id)
        var dismissSlot = c.R()
        if (idChangedForDismiss || dismissSlot == empty) {
            dismissSlot = y0.q_2.v(false)
            c.n0(dismissSlot)
        }
        val dismissedState = dismissSlot as y0.a1_2<*>
        val idChangedForQueue = c.h(data.id)
        var queueSlot = c.R()
        if (idChangedForQueue || queueSlot == empty) {
            queueSlot = y0.q_2.v(null)
            c.n0(queueSlot)
        }
        val queueState = queueSlot as y0.a1_2<*>
        val movies = catalog.catalog.movies
        val itemId = value.id
        val categoryId = value.categoryId
        val genre = value.genre
        val moviesChanged = c.h(movies)
        // Keyed on the shown item's id, category and genre plus the movies list itself; any change
        // rebuilds the whole related list from scratch.
        val relatedKeysChanged = c.h(itemId) or moviesChanged or c.h(categoryId) or c.h(genre)
        var relatedSlot = c.R()
        if (relatedKeysChanged || relatedSlot == empty) {
            // Related movies: same category first, then shared genre words, then any other movie
            val list = ArrayList<MediaItemData>(12)
            relatedSlot = list
            val set = HashSet<String>(16)
            val genreLower = value.genre.lowercase(Locale.ROOT)
            // The genre is lowercased with Locale.ROOT and split on comma, slash and pipe. Each
            // part passes through w6.g_2.z0, and only results of at least 3 characters become
            // tokens, so "drama,tv" keeps "drama" and drops "tv".
            val parts = genreLower.split(',', '/', '|')
            val trimmedParts = ArrayList<String>(parts.size)
            for (part in parts) {
                trimmedParts.add(w6.g_2.z0(part).toString())
            }
            val genreTokens = ArrayList<String>()
            val size = trimmedParts.size
            var index = 0
            while (index < size) {
                val token = trimmedParts[index]
                index++
                if (token.length >= 3) {
                    genreTokens.add(token)
                }
            }
            // The category pass runs only when w6.g_2.i0(categoryId) is false. The shared set
            // makes the later passes skip any id already taken.
            if (!w6.g_2.i0(value.categoryId)) {
                addRelatedMovies(list, catalog, value, set) { it.categoryId == value.categoryId }
            }
            if (!genreTokens.isEmpty()) {
                // Genre matching is a substring test on the candidate's lowercased genre, so the
                // token "action" also matches "action-comedy".
                addRelatedMovies(list, catalog, value, set) { candidate ->
                    genreTokens.any { candidate.genre.lowercase(Locale.ROOT).contains(it) }
                }
            }
            // The final pass accepts any remaining movie in catalog order. The list reaches 12
            // whenever the catalog holds at least 12 distinct ids other than the shown item's.
            addRelatedMovies(list, catalog, value, set) { true }
            c.n0(relatedSlot)
        }
        val related = relatedSlot as ArrayList<MediaItemData>
        val columnAlign = y.w0_2.c
        val columnAlignAlignment = p1.b_2.d
        val containerBox = y.m_2.d(columnAlignAlignment, false)
        val compoundKey = c.T
        val hash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val locals = c.m()
        val contentModifier = p1.a_2.c(columnAlign, c)
        val ctor = p2.f_2.b
        c.g0()
        if (c.S) {
            c.l(ctor)
        } else {
            c.q0()
        }
        val policySetter = p2.f_2.e
        y0.q_2.F(containerBox, policySetter, c)
        val localsSetter = p2.f_2.d
        y0.q_2.F(locals, localsSetter, c)
        val integer = hash
        val hashSetter = p2.f_2.f
        y0.q_2.F(integer, hashSetter, c)
        val nodeUpdater = p2.f_2.g
        y0.q_2.B(c, nodeUpdater)
        val modifierSetter = p2.f_2.c
        y0.q_2.F(contentModifier, modifierSetter, c)

        // These locals alias earlier holders under other names. movieTitleState is queueState,
        // movieRatingState is dismissedState, movieFlagState is watchedState (the dialog holder)
        // and movieItem is value.
        val movieTitleState: y0.a1_2<*> = queueState
        val movieRatingState: y0.a1_2<*> = dismissedState
        val movieFlagState: y0.a1_2<*> = watchedState
        val movieItem: MediaItemData = value
        val movieScope: y6.x_2 = scope

        val cardShape = sharedState
        // sharedState.a receives the negated dialog holder, so the same boolean read just below
        // selects the dialog branch with the opposite sense.
        y0.q_2.a(cardShape.a(!(watchedState.value as Boolean)), j1.m_2.d(479428241, PlaybackScreenContent(movieItem, related, catalog, state, watched, movieFlagState, movieRatingState, movieScope, movieTitleState, data, navigator, selectedItem), c), c, 56)
        if (movieFlagState.value as Boolean) {
            c.d0(701564043)
            // The dialog shows the item name with state.fraction and hasProgress. When the holder
            // is false, only the group keyed 701938833 is opened and closed.
            val name = movieItem.name
            val fraction = state.fraction
            val hasProgress = state.hasProgress
            // Both callbacks are rebuilt when the rating holder, scope, title holder, catalog,
            // item, data or flag holder reports a change. They differ only in the final
            // DialogToggleAction argument: 0 for onPlay and 1 for onCancel.
            var changedSoFar = c.h(movieRatingState) or c.j(movieScope)
            val withTitle = changedSoFar or c.h(movieTitleState)
            val withCatalog = withTitle or (catalogBits == 4 || ((changedBits and 8) != 0 && c.j(catalog)))
            val withItem = withCatalog or c.j(movieItem)
            var withData = withItem or (dataBits == 32 || ((changedBits and 0x40) != 0 && c.j(data)))
            val playKeysChanged = withData or c.h(movieFlagState)
            var playSlot = c.R()
            if (playKeysChanged || playSlot == empty) {
                val action = DialogToggleAction(movieScope, movieRatingState, catalog, data, movieTitleState, movieItem, movieFlagState, 0)
                c.n0(action)
                playSlot = action
            }
            val onPlay = playSlot as () -> Unit
            changedSoFar = c.h(movieRatingState) or c.j(movieScope)
            val cancelWithTitle = changedSoFar or c.h(movieTitleState)
            val cancelWithCatalog = cancelWithTitle or (catalogBits == 4 || ((changedBits and 8) != 0 && c.j(catalog)))
            val cancelWithItem = cancelWithCatalog or c.j(movieItem)
            withData = cancelWithItem or (dataBits == 32 || ((changedBits and 0x40) != 0 && c.j(data)))
            val cancelKeysChanged = withData or c.h(movieFlagState)
            var cancelSlot = c.R()
            if (cancelKeysChanged || cancelSlot == empty) {
                val action = DialogToggleAction(movieScope, movieRatingState, catalog, data, movieTitleState, movieItem, movieFlagState, 1)
                c.n0(action)
                cancelSlot = action
            }
            val onCancel = cancelSlot as () -> Unit
            val flagChanged = c.h(movieFlagState)
            var closeSlot = c.R()
            if (flagChanged || closeSlot == empty) {
                // The close callback wraps the flag holder with 16 and is rebuilt only when that
                // holder changes.
                closeSlot = a0.o_2(movieFlagState, 16)
                c.n0(closeSlot)
            }
            // watched here is the preferences flag read earlier, not the holder named
            // watchedState.
            MovieCardsKt2.showPlaybackDialog(name, fraction, watched, hasProgress, onPlay, onCancel, closeSlot as () -> Unit)
            c.q(false)
        } else {
            c.d0(701938833)
            c.q(false)
        }
        c.q(true)
    } else {
        c.X()
    }
    val recomposeScope = c.u()
    if (recomposeScope != null) {
        // The restart object receives the caller's changed value, not changedBits.
        recomposeScope.d = MovieCardsLambda(catalog, data, changed, 0)
    }
}

// Adds catalog movies matching the predicate until the list holds 12, skipping the item itself and ids already added
fun addRelatedMovies(
    list: ArrayList<MediaItemData>,
    catalog: CatalogViewModel,
    data: MediaItemData,
    set: HashSet<String>,
    predicate: (MediaItemData) -> Boolean
) {
    // The outer check avoids iterating when an earlier pass already filled 12 places; the inner
    // break stops partway through the list once the twelfth is added.
    if (list.size < 12) {
        for (candidate in catalog.catalog.movies) {
            if (list.size >= 12) break
            // Ids go into set alongside the list, so a movie matching several passes appears once.
            // A catalog entry sharing the shown item's id is never added.
            if (candidate.id != data.id && !set.contains(candidate.id) && predicate(candidate)) {
                list.add(candidate)
                set.add(candidate.id)
            }
        }
    }
}

/**
 * Lays out, spaced 6 apart, a rating chip, chips for line1 and line2, and plain text for line3.
 * Each line appears only when w6.g_2.i0 on it is false.
 */
fun showRatingAndInfo(rating: Double, line1: String, line2: String, line3: String, composer: y0.k_2, changed: Int) {
    val rowAlign = p1.b_2.d
    val c = composer as y0.g0_2
    c.e0(-1094003893)
    // Each argument gets a two-bit pair: rating 4/2 via c.d, line1 32/16, line2 256/128 and line3
    // 2048/1024. c.X runs only when the mask 0x493 gives 1170 (0x492).
    val changedBits = changed or (if (c.d(rating)) 4 else 2) or (if (c.h(line1)) 32 else 16) or (if (c.h(line2)) 256 else 128) or (if (c.h(line3)) 2048 else 1024)
    if (c.U(changedBits and 1, (changedBits and 0x493) != 1170)) {
        val vertical = p1.b_2.n
        val spacing = 6f
        val spaceByArrangement = y.g_2.g(spacing)
        val columnPolicy = y.s0.a(spaceByArrangement, vertical, c, 54)
        val compoundKey = c.T
        val locals = c.m()
        val boxModifier = p1.m_2.a
        val contentModifier = p1.a_2.c(boxModifier, c)
        val hash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val ctor = p2.f_2.b
        c.g0()
        if (c.S) {
            c.l(ctor)
        } else {
            c.q0()
        }
        val policySetter = p2.f_2.e
        y0.q_2.F(columnPolicy, policySetter, c)
        val localsSetter = p2.f_2.d
        y0.q_2.F(locals, localsSetter, c)
        val integer = hash
        val hashSetter = p2.f_2.f
        y0.q_2.F(integer, hashSetter, c)
        val nodeUpdater = p2.f_2.g
        y0.q_2.B(c, nodeUpdater)
        val modifierSetter = p2.f_2.c
        y0.q_2.F(contentModifier, modifierSetter, c)
        val background = w1.c0_2.b
        // Zero, negative and NaN ratings fail this test and produce only the group keyed
        // -871266821.
        if (rating > 0.0) {
            c.d0(-871549355)
            val chipBackground = s.n_2.e(t1.g_2.a(boxModifier, e0.e_2.a(4f)), w1.c0_2.d(4280821010L), background)
            val ratingModifier = y.a_2.l(chipBackground, spacing, 2f)
            val boxPolicy = y.m_2.d(rowAlign, false)
            val chipKey = c.T
            val hash2 = (chipKey xor (chipKey ushr 32)).toInt()
            val locals2 = c.m()
            val ratingContent = p1.a_2.c(ratingModifier, c)
            c.g0()
            if (c.S) {
                c.l(ctor)
            } else {
                c.q0()
            }
            y0.q_2.F(boxPolicy, policySetter, c)
            y0.q_2.F(locals2, localsSetter, c)
            n.b0_2.B(hash2, c, hashSetter, c, nodeUpdater)
            y0.q_2.F(ratingContent, modifierSetter, c)
            // String.format uses the default locale with one decimal, so 7.84 becomes "7.8" after
            // the star and space; some locales print a comma instead.
            val formatted = "\u2605 " + String.format("%.1f", rating)
            c5.o_2.b(formatted, null, w1.c0_2.d(4294956367L), i4.d_2.D(10.5), e3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, c, 200064, 0, 131026)
            c.q(true)
            c.q(false)
        } else {
            c.d0(-871266821)
            c.q(false)
        }
        if (!w6.g_2.i0(line1)) {
            c.d0(-871227079)
            // The shift right by 3 brings line1's pair 32/16 down to 4/2 for the 0xe mask. line2
            // uses a shift of 6 (256 to 4) and line3 a shift of 9 (2048 to 4).
            val shiftBy2 = changedBits shr 3
            // The line1 and line2 chips share a background value that differs from the rating
            // chip's, with the same 4f shape and padding of 6 and 2.
            val chipBackground = s.n_2.e(t1.g_2.a(boxModifier, e0.e_2.a(4f)), w1.c0_2.d(4280166456L), background)
            val lineModifier = y.a_2.l(chipBackground, spacing, 2f)
            val boxPolicy = y.m_2.d(rowAlign, false)
            val chipKey = c.T
            val hash2 = (chipKey xor (chipKey ushr 32)).toInt()
            val locals2 = c.m()
            val lineContent = p1.a_2.c(lineModifier, c)
            c.g0()
            if (c.S) {
                c.l(ctor)
            } else {
                c.q0()
            }
            y0.q_2.F(boxPolicy, policySetter, c)
            y0.q_2.F(locals2, localsSetter, c)
            n.b0_2.B(hash2, c, hashSetter, c, nodeUpdater)
            y0.q_2.F(lineContent, modifierSetter, c)
            c5.o_2.b(line1, null, w1.t_2.c, i4.d_2.D(10.5), e3.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, null, c, shiftBy2 and 0xe or 0x30d80, 0, 131026)
            c.q(true)
            c.q(false)
        } else {
            c.d0(-870979141)
            c.q(false)
        }
        if (!w6.g_2.i0(line2)) {
            c.d0(-870935307)
            val shiftBy3 = changedBits shr 6
            val chipBackground = s.n_2.e(t1.g_2.a(boxModifier, e0.e_2.a(4f)), w1.c0_2.d(4280166456L), background)
            val lineModifier = y.a_2.l(chipBackground, spacing, 2f)
            val boxPolicy = y.m_2.d(rowAlign, false)
            val chipKey = c.T
            val hash2 = (chipKey xor (chipKey ushr 32)).toInt()
            val locals2 = c.m()
            val lineContent = p1.a_2.c(lineModifier, c)
            c.g0()
            if (c.S) {
                c.l(ctor)
            } else {
                c.q0()
            }
            y0.q_2.F(boxPolicy, policySetter, c)
            y0.q_2.F(locals2, localsSetter, c)
            n.b0_2.B(hash2, c, hashSetter, c, nodeUpdater)
            y0.q_2.F(lineContent, modifierSetter, c)
            c5.o_2.b(line2, null, w1.t_2.c, i4.d_2.D(10.5), e3.l_2.h, 0L, null, 0L, 0, false, 0, 0, null, null, c, shiftBy3 and 0xe or 0x30d80, 0, 131026)
            c.q(true)
            c.q(false)
        } else {
            c.d0(-870683525)
            c.q(false)
        }
        if (!w6.g_2.i0(line3)) {
            c.d0(-870633615)
            val shiftBy4 = changedBits shr 9
            // line3 gets no chip box, only a text call with its own color and the extra arguments
            // 2 and 1 that the chip lines leave at 0.
            c5.o_2.b(line3, null, w1.c0_2.d(4290430421L), i4.d_2.D(10.5), null, 0L, null, 0L, 2, false, 1, 0, null, null, c, shiftBy4 and 0xe or 0xd80, 3120, 120818)
            c.q(false)
        } else {
            c.d0(-870521829)
            c.q(false)
        }
        c.q(true)
    } else {
        c.X()
    }
    val recomposeScope = c.u()
    if (recomposeScope != null) {
        // ScoreboardAction captures all four values and the caller's original changed value.
        recomposeScope.d = ScoreboardAction(rating, line1, line2, line3, changed)
    }
}

// Trimmed value, or the fallback when it is blank or "n/a"
fun valueOrFallback(value: String, fallback: String): String {
    val trimmed = w6.g_2.z0(value).toString()
    // Both the blank test and the "n/a" test run on the w6.g_2.z0 result, and the comparison
    // ignores case, so "N/A" also yields the fallback.
    return if (!w6.g_2.i0(trimmed) && !trimmed.equals("n/a", ignoreCase = true)) trimmed else fallback
}
