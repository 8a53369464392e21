/*
 * Builds one of five player option panels chosen by kind: audio tracks for 0, subtitles for 1,
 * aspect mode for 2, playback speed for 3 and video quality for any other value. The track panels
 * read their lists and selected keys from the controller and pass them to
 * PlayerScreensKt.OptionSection with two cached callbacks, a PlayerControlAction for the automatic
 * entry and a TrackSelectionHandler for a chosen track. The aspect and speed panels draw a themed
 * box with a title and one PlayerScreensKt.OptionItem per entry from AstraEnginePrefs. A null
 * controller is handled in every branch.
 */
package app.ui2;

import app.theme3.ThemeStore;
import com.cyratra.tv.data.AstraEnginePrefs;
import com.cyratra.tv.player.LunaPlayerController;
import com.cyratra.tv.player.LunaTrackOption;
import java.util.List;

public final class SettingsPanelContent implements o6.e_2 {

    /**
     * Picks the panel; values outside 0 to 3 all fall to the video quality panel.
     */
    public final int kind;
    /**
     * May be null; every read of it in invoke is guarded, and every cached callback is rebuilt
     * when j(controller) returns true.
     */
    public final LunaPlayerController controller;
    /**
     * Cast to FocusRequester for the track panels. In the aspect and speed panels it goes through
     * u1.d_2.j on the first option only.
     */
    public final u1.u_2 focusState;
    /**
     * Passed into each PlayerControlAction, TrackSelectionHandler, AspectModeAction and
     * SetSpeedAction built here.
     */
    public final y0.a1_2 stateHolder;

    /**
     * Constructor for the settings panel content.
     */
    public SettingsPanelContent(LunaPlayerController controller, u1.u_2 focusState, y0.a1_2 stateHolder, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.focusState = focusState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object compositionArg, Object index) {
        switch (kind) {
            case 0: {
                y0.k_2 composer = (y0.k_2) compositionArg;
                int changed = (Integer) index;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                // The check fails only when the low two bits are exactly 2, so changed 2 or 6 goes
                // to X while 0, 1 and 3 build the panel.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Without a controller, or when it returns null, the list falls back to
                    // a6.v.d.
                    List<LunaTrackOption> tracks = controller != null ? controller.getAudioTracks() : null;
                    if (tracks == null) tracks = a6.v.d;
                    boolean controllerChanged = composerImpl.j(controller);
                    Object autoSlot = composerImpl.R();
                    // The auto-select action is reused across calls and replaced only when
                    // j(controller) returns true or the slot equals y0.j_2.a.
                    if (controllerChanged || autoSlot == y0.j_2.a) {
                        autoSlot = new PlayerControlAction(5, controller, stateHolder);
                        composerImpl.n0(autoSlot);
                    }
                    o6.a_2 onAutoSelect = (o6.a_2) autoSlot;
                    // The second cached object is a TrackSelectionHandler cast to o6.c_2 below,
                    // while the first is cast to o6.a_2.
                    boolean controllerChangedAgain = composerImpl.j(controller);
                    Object selectSlot = composerImpl.R();
                    if (controllerChangedAgain || selectSlot == y0.j_2.a) {
                        selectSlot = new TrackSelectionHandler(2, controller, stateHolder);
                        composerImpl.n0(selectSlot);
                    }
                    // Audio passes false as the eighth argument, and a null selected key when
                    // there is no controller.
                    PlayerScreensKt.OptionSection(
                            "Áudio / idioma",
                            tracks,
                            "Automático",
                            "Este conteúdo não expõe faixas de áudio separadas.",
                            onAutoSelect,
                            (o6.c_2) selectSlot,
                            controller != null ? controller.getSelectedAudioTrackKey() : null,
                            false,
                            (androidx.compose.ui.focus.FocusRequester) focusState,
                            p1.m_2.a
                    );
                } else {
                    composerImpl.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                y0.k_2 composer = (y0.k_2) compositionArg;
                int changed = (Integer) index;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Same null fallback to a6.v.d as the audio list.
                    List<LunaTrackOption> subtitleTracks = controller != null ? controller.getSubtitleTracks() : null;
                    if (subtitleTracks == null) subtitleTracks = a6.v.d;
                    boolean controllerChanged = composerImpl.j(controller);
                    Object autoSlot = composerImpl.R();
                    if (controllerChanged || autoSlot == y0.j_2.a) {
                        // Codes 3 and 0 pair the subtitle panel with its actions; audio uses 5 and
                        // 2, and video uses 4 and 1.
                        autoSlot = new PlayerControlAction(3, controller, stateHolder);
                        composerImpl.n0(autoSlot);
                    }
                    o6.a_2 onAutoSelect = (o6.a_2) autoSlot;
                    boolean controllerChangedAgain = composerImpl.j(controller);
                    Object selectSlot = composerImpl.R();
                    if (controllerChangedAgain || selectSlot == y0.j_2.a) {
                        selectSlot = new TrackSelectionHandler(0, controller, stateHolder);
                        composerImpl.n0(selectSlot);
                    }
                    // The eighth argument is true when there is no controller or its selected
                    // subtitle key is null; the key is read twice, once for each of the last two
                    // key arguments.
                    PlayerScreensKt.OptionSection(
                            "Legendas",
                            subtitleTracks,
                            "Desligadas",
                            "Nenhuma legenda disponível neste conteúdo.",
                            onAutoSelect,
                            (o6.c_2) selectSlot,
                            controller != null ? controller.getSelectedSubtitleTrackKey() : null,
                            (controller != null ? controller.getSelectedSubtitleTrackKey() : null) == null,
                            (androidx.compose.ui.focus.FocusRequester) focusState,
                            p1.m_2.a
                    );
                } else {
                    composerImpl.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                y0.k_2 composer = (y0.k_2) compositionArg;
                int changed = (Integer) index;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    p1.m_2 baseModifier = p1.m_2.a;
                    // Built the same way as the speed panel: 280 into y.w0_2.l, 12 for both the
                    // clip and border corners, ThemeStore panel and accent colors through w1.t_2.b
                    // with 0.95 and 0.38, and 14 into y.a_2.k.
                    p1.p_2 sized = y.w0_2.l(baseModifier, 280);
                    float dp = 12;
                    p1.p_2 clipped = t1.g_2.a(sized, e0.e_2.a(dp));
                    long panelColor = w1.t_2.b(ThemeStore.getPanel(), 0.95F);
                    p1.p_2 backgrounded = s.n_2.e(clipped, panelColor, w1.c0_2.b);
                    long accentColor = w1.t_2.b(ThemeStore.getAccent(), 0.38F);
                    p1.p_2 bordered = s.n_2.g(backgrounded, 1, accentColor, e0.e_2.a(dp));
                    p1.p_2 panelModifier = y.a_2.k(bordered, 14);

                    y.v measurePolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
                    long keyHash = composerImpl.T;
                    // fold the 64-bit key hash into an int
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    y0.o1_2 localMap = composerImpl.m();
                    p1.p_2 materialized = p1.a_2.c(panelModifier, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 constructor = p2.f_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(localMap, p2.f_2.d, composer);
                    y0.q_2.F(compositeKey, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(materialized, p2.f_2.c, composer);

                    c5.o_2.b(
                            "Proporção de Tela",
                            null,
                            ThemeStore.getTextColor(),
                            i4.d_2.E(14),
                            e3.l_2.i,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            199686,
                            0,
                            131026
                    );

                    y.a_2.d(y.w0_2.f(baseModifier, 9), composer);
                    // One OptionItem per name, so an empty ASPECT_MODE_NAMES leaves only the title
                    // and the y.a_2.d call above.
                    composerImpl.d0(120429688);
                    int position = 0;
                    // position counts from 0 in list order and is both the value given to
                    // AspectModeAction and the value compared with getAspectMode, so the order of
                    // ASPECT_MODE_NAMES fixes the mode numbers.
                    for (Object entry : AstraEnginePrefs.INSTANCE.getASPECT_MODE_NAMES()) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            a.a_2.h0();
                            throw null;
                        }
                        String aspect = (String) entry;
                        // The non-short-circuit | runs both j and f on every pass, whatever the
                        // first returns.
                        boolean slotChanged = composerImpl.j(controller) | composerImpl.f(position);
                        Object slot = composerImpl.R();
                        if (slotChanged || slot == y0.j_2.a) {
                            slot = new AspectModeAction(position, controller, stateHolder);
                            composerImpl.n0(slot);
                        }
                        kotlin.jvm.functions.Function0 onClickAspect = (kotlin.jvm.functions.Function0) slot;
                        p1.p_2 aspectMod = position == 0 ? u1.d_2.j(baseModifier, focusState) : baseModifier;

                        // without a controller the default mode 0 counts as selected
                        boolean isAspectSelected = (controller != null ? controller.getAspectMode() : 0) == position;
                        PlayerScreensKt.OptionItem(aspect, onClickAspect, aspectMod, isAspectSelected);
                        position = nextPosition;
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                y0.k_2 composer = (y0.k_2) compositionArg;
                int changed = (Integer) index;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    p1.m_2 baseModifier = p1.m_2.a;
                    p1.p_2 sized = y.w0_2.l(baseModifier, 280);
                    float dp = 12;
                    p1.p_2 clipped = t1.g_2.a(sized, e0.e_2.a(dp));
                    long panelColor = w1.t_2.b(ThemeStore.getPanel(), 0.95F);
                    p1.p_2 backgrounded = s.n_2.e(clipped, panelColor, w1.c0_2.b);
                    long accentColor = w1.t_2.b(ThemeStore.getAccent(), 0.38F);
                    p1.p_2 bordered = s.n_2.g(backgrounded, 1, accentColor, e0.e_2.a(dp));
                    p1.p_2 panelModifier = y.a_2.k(bordered, 14);

                    y.v measurePolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
                    long keyHash = composerImpl.T;
                    // fold the 64-bit key hash into an int
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    y0.o1_2 localMap = composerImpl.m();
                    p1.p_2 materialized = p1.a_2.c(panelModifier, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 constructor = p2.f_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(constructor);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(measurePolicy, p2.f_2.e, composer);
                    y0.q_2.F(localMap, p2.f_2.d, composer);
                    y0.q_2.F(compositeKey, p2.f_2.f, composer);
                    y0.q_2.B(composer, p2.f_2.g);
                    y0.q_2.F(materialized, p2.f_2.c, composer);

                    c5.o_2.b(
                            "Velocidade de Reprodução",
                            null,
                            ThemeStore.getTextColor(),
                            i4.d_2.E(14),
                            e3.l_2.i,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            199686,
                            0,
                            131026
                    );

                    y.a_2.d(y.w0_2.f(baseModifier, 9), composer);
                    // As with aspect modes, an empty PLAYBACK_SPEEDS leaves only the title and the
                    // y.a_2.d call.
                    composerImpl.d0(-1256099266);
                    int idx = 0;
                    // idx only decides which option gets focusState; the speed value itself keys
                    // the cached action and the selection test.
                    for (Object next : AstraEnginePrefs.INSTANCE.getPLAYBACK_SPEEDS()) {
                        int nextIdx = idx + 1;
                        if (idx < 0) {
                            a.a_2.h0();
                            throw null;
                        }
                        float s = ((Number) next).floatValue();
                        // Example: 1.0f gives "1× (Normal)", 1.5f gives "1.5×" and 2.0f gives
                        // "2.0×", because float string conversion keeps the trailing .0.
                        String name = (s == 1.0f) ? "1× (Normal)" : (s + "×");
                        // The action is rebuilt when j(controller) or e(s) returns true; both
                        // always run because | does not short-circuit.
                        boolean slotChanged = composerImpl.j(controller) | composerImpl.e(s);
                        Object slot = composerImpl.R();
                        if (slotChanged || slot == y0.j_2.a) {
                            slot = new SetSpeedAction(controller, s, stateHolder);
                            composerImpl.n0(slot);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) slot;
                        p1.p_2 speedMod = idx == 0 ? u1.d_2.j(baseModifier, focusState) : baseModifier;

                        // without a controller the normal speed counts as selected
                        float currentSpeed = 1.0f;
                        if (controller != null) {
                            currentSpeed = controller.getPlaybackSpeed();
                        }
                        // Compares with a 0.01 tolerance instead of ==: a current speed of 1.249
                        // still marks the 1.25 option, while 1.2 differs by 0.05 and does not.
                        boolean isSpeedSelected = Math.abs(currentSpeed - s) < 0.01f;
                        PlayerScreensKt.OptionItem(name, onClick, speedMod, isSpeedSelected);
                        idx = nextIdx;
                    }
                    composerImpl.q(false);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                y0.k_2 composer = (y0.k_2) compositionArg;
                int changed = (Integer) index;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    // Video quality follows the track pattern, using getVideoTracks and the same
                    // fallback to a6.v.d.
                    List<LunaTrackOption> videoTracks = controller != null ? controller.getVideoTracks() : null;
                    if (videoTracks == null) videoTracks = a6.v.d;
                    boolean controllerChanged = composerImpl.j(controller);
                    Object autoSlot = composerImpl.R();
                    if (controllerChanged || autoSlot == y0.j_2.a) {
                        autoSlot = new PlayerControlAction(4, controller, stateHolder);
                        composerImpl.n0(autoSlot);
                    }
                    o6.a_2 onAutoSelect = (o6.a_2) autoSlot;
                    boolean controllerChangedAgain = composerImpl.j(controller);
                    Object selectSlot = composerImpl.R();
                    if (controllerChangedAgain || selectSlot == y0.j_2.a) {
                        selectSlot = new TrackSelectionHandler(1, controller, stateHolder);
                        composerImpl.n0(selectSlot);
                    }
                    // Like audio, the eighth argument is false, and the selected key is null
                    // without a controller.
                    PlayerScreensKt.OptionSection(
                            "Qualidade",
                            videoTracks,
                            "Automática (melhor disponível)",
                            "Este stream não expõe qualidades separadas.",
                            onAutoSelect,
                            (o6.c_2) selectSlot,
                            controller != null ? controller.getSelectedVideoTrackKey() : null,
                            false,
                            (androidx.compose.ui.focus.FocusRequester) focusState,
                            p1.m_2.a
                    );
                } else {
                    composerImpl.X();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
