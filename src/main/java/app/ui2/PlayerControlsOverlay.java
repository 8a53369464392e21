/*
 * Builds the player's on-screen overlay on each call of invoke, using the values captured by the
 * constructor and the state holders, which it reads again on every pass. While controlsVisible
 * holds true, it lays out a gradient top bar with back, title, rotate, picture-in-picture and
 * settings buttons. In extended mode the top bar also gets live and channel buttons; otherwise a
 * centered seek and play/pause row and a bottom control bar follow. After that it adds an error
 * banner when errorMessage is non-null, a lock layer when isLocked is true, and, in extended mode
 * only, a content slot. Most click actions are stored between passes and replaced only when an
 * object they capture is reported changed. Vector icons are built once into static fields and
 * reused.
 */
package app.ui2;

import android.app.Activity;

import app.actions.DispatchTask;
import app.sports.ui.DispatchingAction;
import app.ui.PictureInPictureAction;

import com.cyratra.tv.player.LunaPlayerController;
import com.cyratra.tv.player.PlayerTechAction;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Holds every input of one overlay pass as final fields. invoke(Object, Object) is the only entry
 * point, so changing a captured value other than the contents of the state holders needs a new
 * instance.
 */
public final class PlayerControlsOverlay implements o6.e_2 {
    /**
     * Captured by the rotate and picture-in-picture actions. A different Activity on a later pass
     * makes both stored actions be rebuilt.
     */
    public final Activity activity;
    /**
     * Used only in the non-extended path, where it is cast to FocusRequester and passed to
     * PlayerControls. Any other u1.u_2 type there throws ClassCastException.
     */
    public final u1.u_2 controlsModifier;
    /**
     * Read on every pass. True emits the top bar, and outside extended mode also the center row
     * and the control bar. It must hold false for the content slot to appear.
     */
    public final y0.a1_2 controlsVisible;
    /**
     * A null value hides the next-channel button and its spacer. Otherwise it is cast to Function0
     * and used directly as that button's click.
     */
    public final o6.a_2 onNextChannel;
    /**
     * Draws the lock layer through c(lockModifier, unlockAction, composer, 54). When it is null,
     * the lock layer is skipped even while isLocked holds true.
     */
    public final o6.g_2 onAction;
    /**
     * Holder captured by the settings button action (code 12) and by the four control-bar actions
     * (codes 7 to 10).
     */
    public final y0.a1_2 onSettingsNavigate;
    /**
     * Wrapped together with the player into the back button's DispatchingAction (code 18). The
     * play/pause button itself uses PlayerTechAction code 8 instead.
     */
    public final o6.a_2 onPlayPause;
    /**
     * Extra content, invoked with the composer and 0, only in extended mode while chromeVisible is
     * true, the overlay is unlocked and controls are hidden.
     */
    public final o6.e_2 contentSlot;
    /**
     * A null value hides the previous-channel button and the 6-wide spacer after it. Otherwise it
     * is cast to Function0 and used directly as the click.
     */
    public final o6.a_2 onPreviousChannel;
    /**
     * Drawn under the title at size 10 only when w6.g_2.i0 returns false for it.
     */
    public final String subtitle;
    /**
     * Drawn through c2Text in white at size 16 and weight e3.l_2.i.
     */
    public final String title;
    /**
     * Passed as the first argument when onAction draws the lock layer.
     */
    public final u1.u_2 lockModifier;
    /**
     * A non-null String shows the centered message banner. It is read twice per pass, once for the
     * test and once for the text.
     */
    public final y0.a1_2 errorMessage;
    /**
     * Optional icon drawn 24 wide in white, followed by an 8-wide spacer, before the message. Null
     * leaves only the text.
     */
    public final y0.a1_2 errorIcon;
    /**
     * Boolean holder. True together with a non-null onAction shows the lock layer, and true also
     * keeps the content slot hidden. The unlock action (code 11) captures this holder itself.
     */
    public final y0.a1_2 isLocked;
    /**
     * Number holder read as a long for the control bar's position. It is also captured, together
     * with playbackMode, by the seek DispatchTask.
     */
    public final y0.a1_2 playbackPosition;
    /**
     * Attached to the play/pause button's modifier and also cast to FocusRequester for
     * PlayerControls, so in the non-extended path it must really be a FocusRequester.
     */
    public final u1.u_2 contentModifier;
    /**
     * Joined onto the back button's modifier through u1.d_2.j. No other button receives it.
     */
    public final u1.u_2 overlayModifier;
    /**
     * Holds a ControlsVisibility value. SEEK sets the control bar's seeking flag.
     */
    public final y0.a1_2 playbackMode;
    /**
     * May be null. isPlaying and the track lists are queried only behind null checks, but the null
     * reference is still captured by every player-bound action.
     */
    public final LunaPlayerController player;
    /**
     * Chooses between two layouts. True adds live and channel buttons to the top bar and allows
     * the content slot. False adds the centered seek row and the bottom control bar.
     */
    public final boolean showExtendedControls;
    /**
     * Consulted only in extended mode. It must hold true before the content slot's other
     * conditions are checked.
     */
    public final y0.a1_2 chromeVisible;

    /**
     * Stores the arguments unchanged, with no null checks. The nullable inputs (player, onAction,
     * contentSlot and the two channel callbacks) are handled where invoke reads them.
     */
    public PlayerControlsOverlay(boolean showExtendedControls, LunaPlayerController player, u1.u_2 contentModifier, u1.u_2 controlsModifier, o6.g_2 onAction, o6.e_2 contentSlot, y0.a1_2 controlsVisible, o6.a_2 onPlayPause, u1.u_2 overlayModifier, o6.a_2 onPreviousChannel, o6.a_2 onNextChannel, Activity activity, String title, String subtitle, y0.a1_2 onSettingsNavigate, y0.a1_2 playbackPosition, y0.a1_2 playbackMode, y0.a1_2 errorMessage, y0.a1_2 errorIcon, y0.a1_2 isLocked, u1.u_2 lockModifier, y0.a1_2 chromeVisible) {
        this.showExtendedControls = showExtendedControls;
        this.player = player;
        this.contentModifier = contentModifier;
        this.controlsModifier = controlsModifier;
        this.onAction = onAction;
        this.contentSlot = contentSlot;
        this.controlsVisible = controlsVisible;
        this.onPlayPause = onPlayPause;
        this.overlayModifier = overlayModifier;
        this.onPreviousChannel = onPreviousChannel;
        this.onNextChannel = onNextChannel;
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
        this.onSettingsNavigate = onSettingsNavigate;
        this.playbackPosition = playbackPosition;
        this.playbackMode = playbackMode;
        this.errorMessage = errorMessage;
        this.errorIcon = errorIcon;
        this.isLocked = isLocked;
        this.lockModifier = lockModifier;
        this.chromeVisible = chromeVisible;
    }

    /**
     * Runs one pass of the overlay. obj must be the y0.k_2 composer and obj2 a boxed Integer of
     * change flags; both are cast without checks. Every path returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        y0.k_2 composer = (y0.k_2) obj;
        int changedFlags = (Integer) obj2;
        // Four alignments reused below: h for the middle row and the banner, n for every Row
        // policy, d for the top-bar and banner Box policies, k for the lock box, the slot box and
        // the control bar.
        p1.g_2 centerVertically = p1.b_2.h;
        p1.f_2 centerVertically2 = p1.b_2.n;
        p1.g_2 alignmentVertical = p1.b_2.d;
        p1.g_2 start = p1.b_2.k;
        // Worked values: flags 2 give (2 & 3) == 2, so hasChanges is false and skipFlag is 0.
        // Flags 3 give hasChanges true and skipFlag 1. Flags 0 give hasChanges true and skipFlag
        // 0.
        boolean hasChanges = (changedFlags & 3) != 2;
        int skipFlag = changedFlags & 1;
        y0.g0_2 composerImpl = (y0.g0_2) composer;
        // When U returns true, every section below is emitted in order. When it returns false,
        // only X is called in the final else.
        if (composerImpl.U(skipFlag, hasChanges)) {
            // Read once here for the top bar. The content-slot test near the end reads the holder
            // again rather than reusing controlsShown.
            y0.o2_2 controlsState = this.controlsVisible;
            boolean controlsShown = (Boolean) controlsState.getValue();
            y.q_2 boxScope = y.q_2.b;
            boolean extended = showExtendedControls;
            p1.m_2 modifier = p1.m_2.a;
            // Marker compared with each R() result below. A new action is built and passed to n0
            // only when R returned this marker or a captured input was reported changed.
            y0.c_2 empty = y0.j_2.a;
            if (controlsShown) {
                // Every d0 call in this method is paired with a closing q, t or G call before its
                // branch ends. The two sides of each if use different keys.
                composerImpl.d0(540003708);
                // Top bar with a vertical gradient background
                p1.p_2 topBarModifier = boxScope.align(y.w0_2.f(y.w0_2.d(modifier, 1.0F), 95), p1.b_2.e);
                // Three colour stops, ending in w1.t_2.f, pass through a.a_2.P and p3.j_2.m before
                // s.n_2.d applies them to the top-bar modifier.
                long startColor = w1.c0_2.d(3640655872L);
                w1.t_2 gradientStart = new w1.t_2(startColor);
                long middleColor = w1.c0_2.c(1711276032);
                w1.t_2 gradientMiddle = new w1.t_2(middleColor);
                int colorDefaults = w1.t_2.h;
                long transparent = w1.t_2.f;
                p1.p_2 gradientModifier = s.n_2.d(topBarModifier, p3.j_2.m(a.a_2.P(new w1.t_2[]{gradientStart, gradientMiddle, new w1.t_2(transparent)})));
                float gap = 12;
                // Padding of 18 and gap (12). The same gap is reused as the spacer width after the
                // back button.
                p1.p_2 paddedModifier = y.a_2.l(gradientModifier, 18, gap);
                n2.p0_2 boxPolicy = y.m_2.d(alignmentVertical, false);
                long keyHash = composerImpl.T;
                // Folds the 64-bit key into 32 bits. Because >>> binds tighter than ^, this is the
                // low half XOR the high half: T = 0x0000000500000003 gives 3 ^ 5 = 6. Every node
                // below repeats this fold.
                int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                y0.o1_2 localMap = composerImpl.m();
                p1.p_2 boxModifier = p1.a_2.c(paddedModifier, composer);
                p2.g_2.b.getClass();
                p2.z_2 nodeFactory = p2.f_2.b;
                composerImpl.g0();
                // S selects between l(nodeFactory) and q0(). Every node in this method repeats
                // this branch before setting its properties.
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                p2.e_2 setMeasurePolicy = p2.f_2.e;
                // Properties are set in the same order for each node: measure policy, local map,
                // composite key, the B call with setKeyHash, then the modifier.
                y0.q_2.F(boxPolicy, setMeasurePolicy, composer);
                p2.e_2 setLocalMap = p2.f_2.d;
                y0.q_2.F(localMap, setLocalMap, composer);
                Integer keyValue = compositeKey;
                p2.e_2 setCompositeKey = p2.f_2.f;
                y0.q_2.F(keyValue, setCompositeKey, composer);
                p2.d_2 setKeyHash = p2.f_2.g;
                y0.q_2.B(composer, setKeyHash);
                p2.e_2 setModifier = p2.f_2.c;
                y0.q_2.F(boxModifier, setModifier, composer);
                // Row holding the whole top bar, built with flag 48 and alignment n.
                y.t0 rowPolicy = y.s0.a(y.g_2.a, centerVertically2, composer, 48);
                // Same composer cast a second time. Only its T field is read through this
                // variable.
                y0.g0_2 composerImpl2 = (y0.g0_2) composer;
                long rowKeyHash = composerImpl2.T;
                int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                y0.o1_2 rowLocalMap = composerImpl.m();
                p1.p_2 rowModifier = p1.a_2.c(modifier, composer);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                y0.q_2.F(rowPolicy, setMeasurePolicy, composer);
                y0.q_2.F(rowLocalMap, setLocalMap, composer);
                n.b0_2.B(rowKey, composer, setCompositeKey, composer, setKeyHash);
                y0.q_2.F(rowModifier, setModifier, composer);
                // Back arrow icon, built once and cached
                c2.f_2 backIcon = q3.f_2.a_3;
                // q3.f_2.a_3 is a static cache. The first pass builds the 24 by 24 path and stores
                // it; later passes, and other instances, reuse the stored icon.
                if (backIcon == null) {
                    c2.e_2 builder = new c2.e_2("AutoMirrored.Filled.ArrowBack", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                    int defaultFillType = c2.h0_2.a;
                    w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                    a0.c0_2 path = new a0.c0_2(6);
                    path.y(20.0F, 11.0F);
                    path.u(7.83F);
                    path.x(5.59F, -5.59F);
                    path.w(12.0F, 4.0F);
                    path.x(-8.0F, 8.0F);
                    path.x(8.0F, 8.0F);
                    path.x(1.41F, -1.41F);
                    path.w(7.83F, 13.0F);
                    path.u(20.0F);
                    path.I(-2.0F);
                    path.m();
                    // The path commands collected in path.e are added with fill w1.t_2.b, and
                    // builder.b() then produces the icon that is cached.
                    c2.e_2.a(builder, (ArrayList) path.e, fill, 14336);
                    backIcon = builder.b();
                    q3.f_2.a_3 = backIcon;
                }
                LunaPlayerController player = this.player;
                boolean playerChanged = composerImpl.j(player);
                o6.a_2 backAction = this.onPlayPause;
                // The back action is replaced when either the player or the callback is reported
                // changed. Using | rather than || makes both j and h run on every pass, whatever
                // the first returns.
                boolean backChanged = playerChanged | composerImpl.h(backAction);
                Object backClick = composerImpl.R();
                if (backChanged || backClick == empty) {
                    backClick = new DispatchingAction(18, player, backAction);
                    composerImpl.n0(backClick);
                }
                // Back button of size 42, with overlayModifier joined onto its modifier.
                PlayerScreensKt.ControlButton(backIcon, "Voltar", (kotlin.jvm.functions.Function0) backClick, false, 42, u1.d_2.j(modifier, overlayModifier));
                y.a_2.d(y.w0_2.l(modifier, gap), composer);
                // Weight guard for the column below. The constant 1.0 passes it, so the error call
                // is not reached.
                if (!(1.0F > 0.0)) {
                    z.a_2.a("invalid weight; must be greater than zero");
                }
                // Column with weight 1.0 that holds the title and the optional subtitle.
                y.g0_2 weightModifier = new y.g0_2(1.0F, true);
                y.v columnPolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
                long columnKeyHash = composerImpl2.T;
                int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                y0.o1_2 columnLocalMap = composerImpl.m();
                p1.p_2 columnModifier = p1.a_2.c(weightModifier, composer);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                y0.q_2.F(columnPolicy, setMeasurePolicy, composer);
                y0.q_2.F(columnLocalMap, setLocalMap, composer);
                n.b0_2.B(columnKey, composer, setCompositeKey, composer, setKeyHash);
                y0.q_2.F(columnModifier, setModifier, composer);
                long white = w1.t_2.c;
                long titleSize = i4.d_2.E(16);
                e3.l_2 titleWeight = e3.l_2.i;
                c2Text(title, white, titleSize, titleWeight, composer);
                String subtitleText = subtitle;
                // Both branches call d0 with their own key and share the q(false) after the if, so
                // the subtitle's presence changes only that branch.
                if (!w6.g_2.i0(subtitleText)) {
                    composerImpl.d0(-1317690031);
                    c5.o_2.b(subtitleText, null, w1.c0_2.d(4291152852L), i4.d_2.E(10), null, 0L, null, 0L, 2, false, 1, 0, null,
                            null, composer, 3456, 3120, 120818);
                } else {
                    composerImpl.d0(-1317587204);
                }
                composerImpl.q(false);
                composerImpl.q(true);
                // Extended mode: live button, an 8-wide spacer, then each channel button whose
                // callback is non-null.
                if (extended) {
                    composerImpl.d0(-5774792);
                    PlayerScreensKt.LiveButton(player, p1.m_2.a);
                    y.a_2.d(y.w0_2.l(modifier, 8), composer);
                    o6.a_2 previousChannel = onPreviousChannel;
                    if (previousChannel != null) {
                        composerImpl.d0(-5632316);
                        // Same static caching as the back icon, stored in q3.f_2.j.
                        c2.f_2 skipPreviousIcon = q3.f_2.j;
                        if (skipPreviousIcon == null) {
                            c2.e_2 builder = new c2.e_2("Filled.SkipPrevious", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = c2.h0_2.a;
                            w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                            a0.c0_2 path = new a0.c0_2(6);
                            path.y(6.0F, 6.0F);
                            path.v(2.0F);
                            path.I(12.0F);
                            path.w(6.0F, 18.0F);
                            path.m();
                            path.y(9.5F, 12.0F);
                            path.x(8.5F, 6.0F);
                            path.w(18.0F, 6.0F);
                            path.m();
                            c2.e_2.a(builder, (ArrayList) path.e, fill, 14336);
                            skipPreviousIcon = builder.b();
                            q3.f_2.j = skipPreviousIcon;
                        }
                        // Previous-channel button of size 36. Its click is the callback itself,
                        // not a stored wrapper.
                        PlayerScreensKt.ControlButton(skipPreviousIcon, "Canal Anterior", (kotlin.jvm.functions.Function0) previousChannel, false, 36, p1.m_2.a);
                        y.a_2.d(y.w0_2.l(modifier, 6), composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-5434350);
                        composerImpl.q(false);
                    }
                    o6.a_2 nextChannel = onNextChannel;
                    if (nextChannel != null) {
                        composerImpl.d0(-5376659);
                        // Same static caching, stored in q5.c_2.i.
                        c2.f_2 skipNextIcon = q5.c_2.i;
                        if (skipNextIcon == null) {
                            c2.e_2 builder = new c2.e_2("Filled.SkipNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = c2.h0_2.a;
                            w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                            a0.c0_2 path = new a0.c0_2(6);
                            path.y(6.0F, 18.0F);
                            path.x(8.5F, -6.0F);
                            path.w(6.0F, 6.0F);
                            path.I(12.0F);
                            path.m();
                            path.y(16.0F, 6.0F);
                            path.I(12.0F);
                            path.v(2.0F);
                            path.H(6.0F);
                            path.v(-2.0F);
                            path.m();
                            c2.e_2.a(builder, (ArrayList) path.e, fill, 14336);
                            skipNextIcon = builder.b();
                            q5.c_2.i = skipNextIcon;
                        }
                        PlayerScreensKt.ControlButton(skipNextIcon, "Pr\u00f3ximo Canal", (kotlin.jvm.functions.Function0) nextChannel, false, 36, p1.m_2.a);
                        y.a_2.d(y.w0_2.l(modifier, 6), composer);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-5187342);
                        composerImpl.q(false);
                    }
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-5165518);
                    composerImpl.q(false);
                }
                // Rotate icon, built on the first pass into q5.c_2.h and shown in both layouts.
                c2.f_2 rotationIcon = q5.c_2.h;
                if (rotationIcon == null) {
                    c2.e_2 builder = new c2.e_2("Filled.ScreenRotation", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = c2.h0_2.a;
                    w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                    a0.c0_2 path = new a0.c0_2(6);
                    path.y(16.48F, 2.52F);
                    path.p(3.27F, 1.55F, 5.61F, 4.72F, 5.97F, 8.48F);
                    path.v(1.5F);
                    path.o(23.44F, 4.84F, 18.29F, 0.0F, 12.0F, 0.0F);
                    path.x(-0.66F, 0.03F);
                    path.x(3.81F, 3.81F);
                    path.x(1.33F, -1.32F);
                    path.m();
                    path.y(10.23F, 1.75F);
                    path.p(-0.59F, -0.59F, -1.54F, -0.59F, -2.12F, 0.0F);
                    path.w(1.75F, 8.11F);
                    path.p(-0.59F, 0.59F, -0.59F, 1.54F, 0.0F, 2.12F);
                    path.x(12.02F, 12.02F);
                    path.p(0.59F, 0.59F, 1.54F, 0.59F, 2.12F, 0.0F);
                    path.x(6.36F, -6.36F);
                    path.p(0.59F, -0.59F, 0.59F, -1.54F, 0.0F, -2.12F);
                    path.w(10.23F, 1.75F);
                    path.m();
                    path.y(14.83F, 21.19F);
                    path.w(2.81F, 9.17F);
                    path.x(6.36F, -6.36F);
                    path.x(12.02F, 12.02F);
                    path.x(-6.36F, 6.36F);
                    path.m();
                    path.y(7.52F, 21.48F);
                    path.o(4.25F, 19.94F, 1.91F, 16.76F, 1.55F, 13.0F);
                    path.w(0.05F, 13.0F);
                    path.o(0.56F, 19.16F, 5.71F, 24.0F, 12.0F, 24.0F);
                    path.x(0.66F, -0.03F);
                    path.x(-3.81F, -3.81F);
                    path.x(-1.33F, 1.32F);
                    path.m();
                    c2.e_2.a(builder, (ArrayList) path.e, fill, 14336);
                    rotationIcon = builder.b();
                    q5.c_2.h = rotationIcon;
                }
                Activity activity = this.activity;
                boolean activityChanged = composerImpl.j(activity);
                Object rotateClick = composerImpl.R();
                // Rebuilt only when j reports the Activity changed or nothing is stored yet. Here
                // the code is 1; the picture-in-picture button below uses code 2.
                if (activityChanged || rotateClick == empty) {
                    rotateClick = new PictureInPictureAction(activity, 1);
                    composerImpl.n0(rotateClick);
                }
                PlayerScreensKt.ControlButton(rotationIcon, "Rotacionar tela", (kotlin.jvm.functions.Function0) rotateClick, false, 38, p1.m_2.a);
                float f3 = 8;
                y.a_2.d(y.w0_2.l(modifier, f3), composer);
                c2.f_2 pipIcon = q5.c_2.g;
                if (pipIcon == null) {
                    c2.e_2 builder = new c2.e_2("Filled.PictureInPicture", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int defaultFillType = c2.h0_2.a;
                    w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                    a0.c0_2 path = new a0.c0_2(6);
                    path.y(19.0F, 7.0F);
                    path.v(-8.0F);
                    path.I(6.0F);
                    path.v(8.0F);
                    path.w(19.0F, 7.0F);
                    path.m();
                    path.y(21.0F, 3.0F);
                    path.w(3.0F, 3.0F);
                    path.p(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                    path.I(14.0F);
                    path.p(0.0F, 1.1F, 0.9F, 1.98F, 2.0F, 1.98F);
                    path.v(18.0F);
                    path.p(1.1F, 0.0F, 2.0F, -0.88F, 2.0F, -1.98F);
                    path.w(23.0F, 5.0F);
                    path.p(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                    path.m();
                    path.y(21.0F, 19.01F);
                    path.w(3.0F, 19.01F);
                    path.w(3.0F, 4.98F);
                    path.v(18.0F);
                    path.I(14.03F);
                    path.m();
                    c2.e_2.a(builder, (ArrayList) path.e, fill, 14336);
                    pipIcon = builder.b();
                    q5.c_2.g = pipIcon;
                }
                // Same activity check repeated for the picture-in-picture button, which keeps its
                // own stored action apart from the rotate action.
                boolean activityChanged2 = composerImpl.j(activity);
                Object pipClick = composerImpl.R();
                if (activityChanged2 || pipClick == empty) {
                    pipClick = new PictureInPictureAction(activity, 2);
                    composerImpl.n0(pipClick);
                }
                PlayerScreensKt.ControlButton(pipIcon, "Picture-in-Picture", (kotlin.jvm.functions.Function0) pipClick, false, 38, p1.m_2.a);
                y.a_2.d(y.w0_2.l(modifier, f3), composer);
                // Settings icon comes from q3.f_2.z() with no caching check here.
                c2.f_2 settingsIcon = q3.f_2.z();
                Object settingsClick = composerImpl.R();
                y0.a1_2 settingsState = this.onSettingsNavigate;
                // This action is created only while the slot is empty and is never rebuilt. The
                // click therefore keeps the onSettingsNavigate holder captured on the first pass,
                // even if a later instance passes a different one. The four SettingsMenuAction actions
                // for the control bar and the unlock action follow the same rule.
                if (settingsClick == empty) {
                    settingsClick = new SettingsMenuAction(settingsState, 12);
                    composerImpl.n0(settingsClick);
                }
                PlayerScreensKt.ControlButton(settingsIcon, "Configura\u00e7\u00f5es", (kotlin.jvm.functions.Function0) settingsClick, false, 38, p1.m_2.a);
                composerImpl.q(true);
                composerImpl.q(true);
                // In the non-extended path this value serves twice: as the play/pause modifier and
                // as the FocusRequester passed to PlayerControls.
                u1.u_2 playPauseFocus = contentModifier;
                // Non-extended: a center row with spacing 26 holding rewind, play/pause and
                // forward buttons.
                if (!extended) {
                    composerImpl.d0(543258026);
                    // Centered seek and play/pause buttons
                    p1.p_2 centerModifier = boxScope.align(modifier, centerVertically);
                    // Flag 54 here, against 48 for the top-bar row.
                    y.t0 centerRowPolicy = y.s0.a(y.g_2.g(26), centerVertically2, composer, 54);
                    long centerKeyHash = composerImpl2.T;
                    int centerKey = (int) (centerKeyHash ^ centerKeyHash >>> 32);
                    y0.o1_2 centerLocalMap = composerImpl.m();
                    p1.p_2 centerRowModifier = p1.a_2.c(centerModifier, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(centerRowPolicy, setMeasurePolicy, composer);
                    y0.q_2.F(centerLocalMap, setLocalMap, composer);
                    n.b0_2.B(centerKey, composer, setCompositeKey, composer, setKeyHash);
                    y0.q_2.F(centerRowModifier, setModifier, composer);
                    c2.f_2 rewindIcon = q3.f_2.q();
                    // Rewind, play/pause and forward each keep their own action, and each is
                    // rebuilt only when j reports the player changed.
                    boolean rewindChanged = composerImpl.j(player);
                    Object rewindClick = composerImpl.R();
                    if (rewindChanged || rewindClick == empty) {
                        rewindClick = new PlayerTechAction(player, 7);
                        composerImpl.n0(rewindClick);
                    }
                    PlayerScreensKt.ControlButton(rewindIcon, "Voltar 10s", (kotlin.jvm.functions.Function0) rewindClick, false, 48, p1.m_2.a);
                    // Uses w() while a non-null player reports isPlaying, and x() otherwise,
                    // including a null player. The icon is recomputed every pass even though the
                    // action stays stored.
                    c2.f_2 playPauseIcon = player != null && player.isPlaying() ? q3.f_2.w() : q3.f_2.x();
                    boolean playPauseChanged = composerImpl.j(player);
                    Object playPauseClick = composerImpl.R();
                    if (playPauseChanged || playPauseClick == empty) {
                        playPauseClick = new PlayerTechAction(player, 8);
                        composerImpl.n0(playPauseClick);
                    }
                    // The only button passed true, at the largest size, 62.
                    PlayerScreensKt.ControlButton(playPauseIcon, "Play/Pause", (kotlin.jvm.functions.Function0) playPauseClick, true, 62, u1.d_2.j(modifier, playPauseFocus));
                    c2.f_2 forwardIcon = q5.c_2.m();
                    boolean forwardChanged = composerImpl.j(player);
                    Object forwardClick = composerImpl.R();
                    if (forwardChanged || forwardClick == empty) {
                        forwardClick = new PlayerTechAction(player, 6);
                        composerImpl.n0(forwardClick);
                    }
                    PlayerScreensKt.ControlButton(forwardIcon, "Avan\u00e7ar 10s", (kotlin.jvm.functions.Function0) forwardClick, false, 48, p1.m_2.a);
                    composerImpl.q(true);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(544114711);
                    composerImpl.q(false);
                }
                // Second non-extended section: the bottom control bar, emitted after the center
                // row within the same box.
                if (!extended) {
                    composerImpl.d0(544174138);
                    // The four SettingsMenuAction codes 7, 8, 9 and 10 reach PlayerControls in
                    // that order.
                    Object firstAction = composerImpl.R();
                    if (firstAction == empty) {
                        firstAction = new SettingsMenuAction(settingsState, 7);
                        composerImpl.n0(firstAction);
                    }
                    kotlin.jvm.functions.Function0 settingsAction7 = (kotlin.jvm.functions.Function0) firstAction;
                    Object secondAction = composerImpl.R();
                    if (secondAction == empty) {
                        secondAction = new SettingsMenuAction(settingsState, 8);
                        composerImpl.n0(secondAction);
                    }
                    kotlin.jvm.functions.Function0 settingsAction8 = (kotlin.jvm.functions.Function0) secondAction;
                    Object thirdAction = composerImpl.R();
                    if (thirdAction == empty) {
                        thirdAction = new SettingsMenuAction(settingsState, 9);
                        composerImpl.n0(thirdAction);
                    }
                    kotlin.jvm.functions.Function0 settingsAction9 = (kotlin.jvm.functions.Function0) thirdAction;
                    Object fourthAction = composerImpl.R();
                    if (fourthAction == empty) {
                        fourthAction = new SettingsMenuAction(settingsState, 10);
                        composerImpl.n0(fourthAction);
                    }
                    kotlin.jvm.functions.Function0 settingsAction10 = (kotlin.jvm.functions.Function0) fourthAction;
                    boolean seekChanged = composerImpl.j(player);
                    Object seekClick = composerImpl.R();
                    y0.o2_2 positionState = this.playbackPosition;
                    y0.o2_2 modeState = this.playbackMode;
                    // The seek action captures the player and both holders; only a reported player
                    // change rebuilds it.
                    if (seekChanged || seekClick == empty) {
                        seekClick = new DispatchTask(player, positionState, modeState, 8);
                        composerImpl.n0(seekClick);
                    }
                    kotlin.jvm.functions.Function0 seekAction = (kotlin.jvm.functions.Function0) seekClick;
                    // Example: playbackMode holding ControlsVisibility.SEEK gives isSeeking true,
                    // and any other ControlsVisibility gives false. A value of another type throws
                    // on the cast.
                    boolean isSeeking = (ControlsVisibility) modeState.getValue() == ControlsVisibility.SEEK;
                    // The holder must contain a Number. Its longValue is passed as the position.
                    long position = ((Number) positionState.getValue()).longValue();
                    Collection audioTracks;
                    boolean hasAudioTracks;
                    // True only when the player exists and getAudioTracks returns a non-null,
                    // non-empty collection. A null player, a null list or an empty list all give
                    // false.
                    if (player != null && (audioTracks = player.getAudioTracks()) != null && !audioTracks.isEmpty()) {
                        hasAudioTracks = true;
                    } else {
                        hasAudioTracks = false;
                    }
                    Collection subtitleTracks;
                    boolean hasSubtitleTracks;
                    // Same rule for subtitle tracks, checked independently of the audio result.
                    if (player != null && (subtitleTracks = player.getSubtitleTracks()) != null && !subtitleTracks.isEmpty()) {
                        hasSubtitleTracks = true;
                    } else {
                        hasSubtitleTracks = false;
                    }
                    p1.p_2 bottomModifier = boxScope.align(modifier, start);
                    int controlBarFlags = LunaPlayerController.$stable | 0xd86db0;
                    // Both u1.u_2 fields are cast to FocusRequester here. Passing any other type
                    // fails with ClassCastException at this call.
                    PlayerScreensKt.PlayerControls(player, settingsAction7, settingsAction8, settingsAction9, settingsAction10, (kotlin.jvm.functions.Function0) seekAction, (androidx.compose.ui.focus.FocusRequester) playPauseFocus, (androidx.compose.ui.focus.FocusRequester) controlsModifier, isSeeking, position, hasAudioTracks, hasSubtitleTracks, bottomModifier);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(545186071);
                    composerImpl.q(false);
                }
                composerImpl.q(false);
            } else {
                composerImpl.d0(545195991);
                composerImpl.q(false);
            }
            y0.o2_2 messageState = errorMessage;
            // Error banner, emitted whether or not the controls are shown: centered, clipped to a
            // shape with corner 12, given a background colour and padded 20 by 12.
            if ((String) messageState.getValue() != null) {
                composerImpl.d0(545336700);
                p1.p_2 messageAligned = boxScope.align(modifier, centerVertically);
                float cornerRadius = 12;
                p1.p_2 messageModifier = y.a_2.l(s.n_2.e(t1.g_2.a(messageAligned, e0.e_2.a(cornerRadius)), w1.c0_2.d(3422552064L), w1.c0_2.b), 20, cornerRadius);
                n2.p0_2 boxPolicy = y.m_2.d(alignmentVertical, false);
                long keyHash = composerImpl.T;
                int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                y0.o1_2 localMap = composerImpl.m();
                p1.p_2 boxModifier = p1.a_2.c(messageModifier, composer);
                p2.g_2.b.getClass();
                p2.z_2 nodeFactory = p2.f_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                p2.e_2 setMeasurePolicy = p2.f_2.e;
                y0.q_2.F(boxPolicy, setMeasurePolicy, composer);
                p2.e_2 setLocalMap = p2.f_2.d;
                y0.q_2.F(localMap, setLocalMap, composer);
                Integer keyValue = compositeKey;
                p2.e_2 setCompositeKey = p2.f_2.f;
                y0.q_2.F(keyValue, setCompositeKey, composer);
                p2.d_2 setKeyHash = p2.f_2.g;
                y0.q_2.B(composer, setKeyHash);
                p2.e_2 setModifier = p2.f_2.c;
                y0.q_2.F(boxModifier, setModifier, composer);
                y.t0 rowPolicy = y.s0.a(y.g_2.a, centerVertically2, composer, 48);
                long rowKeyHash = ((y0.g0_2) composer).T;
                int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                y0.o1_2 rowLocalMap = composerImpl.m();
                p1.p_2 rowModifier = p1.a_2.c(modifier, composer);
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                y0.q_2.F(rowPolicy, setMeasurePolicy, composer);
                y0.q_2.F(rowLocalMap, setLocalMap, composer);
                n.b0_2.B(rowKey, composer, setCompositeKey, composer, setKeyHash);
                y0.q_2.F(rowModifier, setModifier, composer);
                c2.f_2 messageIcon = (c2.f_2) this.errorIcon.getValue();
                // A null icon takes the branch keyed -623804762 and adds nothing. A non-null icon
                // takes the key one higher.
                if (messageIcon == null) {
                    composerImpl.d0(-623804762);
                    composerImpl.q(false);
                } else {
                    composerImpl.d0(-623804761);
                    int colorDefaults = w1.t_2.h;
                    long white = w1.t_2.c;
                    v0.c_2.b(messageIcon, null, y.w0_2.i(modifier, 24), white, composer, 3504);
                    y.a_2.d(y.w0_2.l(modifier, 8), composer);
                    composerImpl.q(false);
                }
                String message = (String) messageState.getValue();
                // The holder is read again for the text. Null becomes an empty string, so a value
                // cleared between the two reads still gives a valid text call.
                String messageText = message == null ? "" : message;
                int colorDefaults = w1.t_2.h;
                c5.o_2.b(messageText, null, w1.t_2.c, i4.d_2.E(15), e3.l_2.j, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026);
                a0.x_2.G(composerImpl, true, true, false);
            } else {
                composerImpl.d0(546346711);
                composerImpl.q(false);
            }
            y0.a1_2 lockedState = this.isLocked;
            o6.g_2 lockContent;
            // The lock layer needs isLocked true and a non-null onAction. The && short-circuits,
            // so onAction is not read while the overlay is unlocked.
            if ((Boolean) lockedState.getValue() && (lockContent = this.onAction) != null) {
                composerImpl.d0(546403937);
                y.z_2 fillMaxSize = y.w0_2.c;
                // Full-size box using alignment k, the same one the control bar uses.
                n2.p0_2 boxPolicy = y.m_2.d(start, false);
                long keyHash = composerImpl.T;
                int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                y0.o1_2 localMap = composerImpl.m();
                p1.p_2 boxModifier = p1.a_2.c(fillMaxSize, composer);
                p2.g_2.b.getClass();
                p2.z_2 nodeFactory = p2.f_2.b;
                composerImpl.g0();
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory);
                } else {
                    composerImpl.q0();
                }
                y0.q_2.F(boxPolicy, p2.f_2.e, composer);
                y0.q_2.F(localMap, p2.f_2.d, composer);
                // compositeKey is passed as an int and autoboxed here, where the earlier nodes
                // pass an explicit Integer.
                y0.q_2.F(compositeKey, p2.f_2.f, composer);
                y0.q_2.B(composer, p2.f_2.g);
                y0.q_2.F(boxModifier, p2.f_2.c, composer);
                Object unlockClick = composerImpl.R();
                if (unlockClick == empty) {
                    // Code 11, capturing the isLocked holder rather than onSettingsNavigate.
                    unlockClick = new SettingsMenuAction(lockedState, 11);
                    composerImpl.n0(unlockClick);
                }
                kotlin.jvm.functions.Function0 onUnlock = (kotlin.jvm.functions.Function0) unlockClick;
                // Passed to c as its flags argument.
                Integer lockFlags = 54;
                lockContent.c(lockModifier, onUnlock, composer, lockFlags);
                composerImpl.q(true);
                composerImpl.q(false);
            } else {
                composerImpl.d0(546548087);
                composerImpl.q(false);
            }
            // Slot conditions in order: extended mode and chromeVisible true, then a non-null
            // slot, unlocked, and controls hidden. For example, controls shown while chromeVisible
            // is true still skips the slot.
            if (extended && (Boolean) chromeVisible.getValue()) {
                o6.e_2 slot = this.contentSlot;
                if (slot != null && !(Boolean) lockedState.getValue() && !(Boolean) controlsState.getValue()) {
                    composerImpl.d0(546644993);
                    p1.p_2 slotModifier = y.a_2.l(y.w0_2.c, 24, 14);
                    n2.p0_2 boxPolicy = y.m_2.d(start, false);
                    long keyHash = composerImpl.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    y0.o1_2 localMap = composerImpl.m();
                    p1.p_2 boxModifier = p1.a_2.c(slotModifier, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 nodeFactory = p2.f_2.b;
                    // When n.b0_2.I on a_3 returns false, y0.q_2.t() runs, and if it returns,
                    // throw null raises a NullPointerException, so the slot is not drawn in that
                    // state.
                    if (!n.b0_2.I(composerImpl.a_3)) {
                        y0.q_2.t();
                        throw null;
                    }
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.q0();
                    }
                    // This node uses the accessor forms p2.f_2.d() and f() and a single n.b0_2.F
                    // call for the key and the modifier, unlike the field-based sequence used
                    // above.
                    y0.q_2.F(boxPolicy, p2.f_2.d(), composer);
                    y0.q_2.F(localMap, p2.f_2.f(), composer);
                    n.b0_2.F(composer, compositeKey, composer, composer, boxModifier);
                    // The slot draws its own content with flags 0 inside the padded full-size box.
                    slot.invoke(composer, 0);
                    composerImpl.s();
                    composerImpl.t();
                } else {
                    // Both fallbacks use key 546819895, so an absent slot gives the same shape
                    // whichever condition failed.
                    composerImpl.d0(546819895);
                    composerImpl.t();
                }
            } else {
                composerImpl.d0(546819895);
                composerImpl.t();
            }
        } else {
            // U returned false, so no section is emitted and X is called instead.
            composerImpl.X();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Text helper used only for the title. Text, colour, size and weight vary; every other
     * argument is fixed, including the 2 and 1 that the subtitle call also passes.
     */
    private static void c2Text(String text, long color, long fontSize, e3.l_2 fontWeight, y0.k_2 composer) {
        c5.o_2.b(text, null, color, fontSize, fontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 200064, 3120, 120786);
    }
}
