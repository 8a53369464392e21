/*
 * Draws a rounded panel and fills it with a PlayerListContent built from the eleven stored values.
 * invoke checks the low flag bits and builds the panel modifier from ThemeStore colors. It then
 * runs a change check on eight of the inputs. If any check reports true, or the slot read by R
 * holds y0.j_2.a, it creates a new PlayerListContent and stores it with n0; otherwise it reuses
 * the stored one. Either way, that content goes to a.a_2.a as the ninth argument, next to the
 * panel modifier.
 */
package app.ui2;

import android.content.Context;

import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.player.LunaPlayerController;

import app.theme3.ThemeStore;

/**
 * Draws the overlay panel and passes a stored PlayerListContent to a.a_2.a as its content.
 */
public final class PlayerOverlayContent implements o6.e_2 {
    public final LunaPlayerController player;
    public final boolean fullscreen;
    public final Context context;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final MediaItemData mediaItem;
    public final kotlin.jvm.functions.Function0 onLongClick;
    public final boolean muted;
    public final u1.u_2 focusRequester;
    public final y0.a1_2 selectedState;
    public final y0.y0_2 indexState;

    public PlayerOverlayContent(Context context, MediaItemData mediaItem, LunaPlayerController player, kotlin.jvm.functions.Function0 onClick,
            kotlin.jvm.functions.Function0 onLongClick, kotlin.jvm.functions.Function1 onSelect, u1.u_2 focusRequester, y0.y0_2 indexState,
            y0.a1_2 selectedState, boolean fullscreen, boolean muted) {
        this.player = player;
        this.fullscreen = fullscreen;
        this.context = context;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.mediaItem = mediaItem;
        this.onLongClick = onLongClick;
        this.muted = muted;
        this.focusRequester = focusRequester;
        this.selectedState = selectedState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        y0.k_2 composer = (y0.k_2) composerArg;
        int changed = (Integer) changedArg;
        // needsUpdate is false only when the low two bits equal 2. For example, changed = 2 gives
        // needsUpdate false and forceBit 0, while changed = 3 gives true and 1.
        boolean needsUpdate = (changed & 3) != 2;
        int forceBit = changed & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        if (composerImpl.U(forceBit, needsUpdate)) {
            p1.p_2 widthModifier = y.w0_2.l(p1.m_2.a, 300);
            // The same radius 12 goes to e0.e_2.a for both the clip shape and the border shape, so
            // the two curves match. The width value 300 goes to y.w0_2.l.
            float cornerRadius = 12;
            // Rounded translucent panel with an accent border.
            p1.p_2 panelModifier = y.a_2.k(s.n_2.g(s.n_2.e(t1.g_2.a(widthModifier, e0.e_2.a(cornerRadius)),
                    w1.t_2.b(ThemeStore.getPanel(), 0.95F), w1.c0_2.b), 1,
                    w1.t_2.b(ThemeStore.getAccent(), 0.38F), e0.e_2.a(cornerRadius)), 14);
            LunaPlayerController player = this.player;
            // The chain uses non-short-circuit |, so every check (j, i or h, chosen by the input's
            // type) runs on each pass and in the same order, even after one has reported true.
            boolean playerChanged = composerImpl.j(player);
            boolean fullscreen = this.fullscreen;
            boolean fullscreenChanged = playerChanged | composerImpl.i(fullscreen);
            Context context = this.context;
            boolean contextChanged = fullscreenChanged | composerImpl.j(context);
            kotlin.jvm.functions.Function0 onClick = this.onClick;
            boolean onClickChanged = contextChanged | composerImpl.h(onClick);
            kotlin.jvm.functions.Function1 onSelect = this.onSelect;
            boolean onSelectChanged = onClickChanged | composerImpl.h(onSelect);
            MediaItemData mediaItem = this.mediaItem;
            boolean mediaItemChanged = onSelectChanged | composerImpl.j(mediaItem);
            kotlin.jvm.functions.Function0 onLongClick = this.onLongClick;
            boolean onLongClickChanged = mediaItemChanged | composerImpl.h(onLongClick);
            boolean muted = this.muted;
            boolean invalid = onLongClickChanged | composerImpl.i(muted);
            Object content = composerImpl.R();
            // Only the eight values above are checked. focusRequester, indexState and
            // selectedState are captured when the content is built, but a change in one of them
            // alone does not cause a rebuild.
            if (invalid || content == y0.j_2.a) {
                // focusRequester is cast to androidx FocusRequester here, so a u1.u_2 of another
                // type throws ClassCastException.
                PlayerListContent panelContent = new PlayerListContent(context, mediaItem, player, onClick,
                        onLongClick, onSelect, (androidx.compose.ui.focus.FocusRequester) focusRequester, indexState, selectedState, fullscreen, muted);
                composerImpl.n0(panelContent);
                content = panelContent;
            }
            // The trailing 0 and 510 are passed unchanged.
            a.a_2.a(panelModifier, null, null, null, null, null, false, null, (kotlin.jvm.functions.Function1) content, composer, 0, 510);
        } else {
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }
}
