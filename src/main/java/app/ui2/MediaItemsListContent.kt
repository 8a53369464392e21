/*
 * Renders one poster card of a list for the index it receives, and skips the body when the change
 * flags show nothing to redraw. The card shows the item as returned by withPlaybackState on the
 * view model's repository. The click and favorite actions are built from the raw item. Each action
 * is stored through n0 and reused until its inputs change.
 */
package app.ui2

import com.cyratra.tv.data.MediaItemData
import app.catalog.CatalogViewModel
import app.ui.MediaComponents

class MediaItemsListContent(
    val items: List<MediaItemData>,
    val repository: CatalogViewModel,
    val onClick: o6.c_2,
    val decoration: u1.u_2?,
) : o6.g_2 {

    override fun c(itemScope: Any?, position: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val index = position as Int
        val composer = composerArg as y0.k_2
        var changed = changedFlags as Int
        if ((changed and 0x30) == 0) {
            changed = changed or if ((composer as y0.g0_2).f(index)) 32 else 16
        }
        // Masking with 0x91 keeps bits 128, 16 and 1. For example, changed 144 masks to 144 and
        // the body is skipped, while 16 from the branch above masks to 16 and the body runs.
        val shouldRun = (changed and 0x91) != 144
        val composerImpl = composer as y0.g0_2
        if (composerImpl.U(changed and 1, shouldRun)) {
            val item = items[index]
            val repository = this.repository
            val display = repository.repository.withPlaybackState(item)
            val onClick = this.onClick
            // Boolean or evaluates both sides, so h and j are called on every pass. A new action
            // is built only if either returned true or R returned the y0.j_2.a sentinel.
            val clickChanged = composerImpl.h(onClick) or composerImpl.j(item)
            var click = composerImpl.R()
            val empty = y0.j_2.a
            if (clickChanged || click === empty) {
                click = MediaItemAction(onClick, item, 1)
                composerImpl.n0(click)
            }
            val clickAction = click as o6.a_2

            // Only the first card gets the extra modifier
            var cardModifier: p1.p_2 = p1.m_2.a
            if (index == 0) {
                val decoration = this.decoration
                if (decoration != null) {
                    // With index 0 and a non-null decoration, only the first card gets it; every
                    // other card keeps the plain p1.m_2.a modifier.
                    cardModifier = u1.d_2.j(cardModifier, decoration)
                }
            }

            val favorite = repository.isFavorite(item)
            val toggleChanged = composerImpl.j(repository) or composerImpl.j(item)
            var onToggleFavorite = composerImpl.R()
            if (toggleChanged || onToggleFavorite === empty) {
                onToggleFavorite = ItemActionLambda(repository, item, 4)
                composerImpl.n0(onToggleFavorite)
            }
            MediaComponents.MediaPosterCard(
                display,
                clickAction,
                cardModifier,
                108,
                158,
                favorite,
                onToggleFavorite as o6.a_2,
            )
        } else {
            composerImpl.X()
        }
        return Unit
    }
}
