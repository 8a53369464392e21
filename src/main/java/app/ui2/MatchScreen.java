/*
 * Renders one of two Compose screens from a single two-argument function object: a radio
 * visualizer view when kind is 0, and a sports match card for any other kind. Each constructor
 * fixes kind and packs its arguments into the same untyped slots, so one slot can hold a state
 * object for the radio screen but a SportEvent or callback for the match card. invoke casts each
 * slot back according to kind, draws only when U approves the incoming change bits, and otherwise
 * builds nested layout nodes whose open and close calls must stay balanced. Callbacks from the
 * caller are handed to chips, badges, buttons and a key handler rather than being called here.
 */
package app.ui2;

import app.theme3.ThemeStore;
import app.ui.CategoryListContent;
import app.ui.FocusBorderSupport;

import coil3.compose.SingletonAsyncImageKt;

import com.cyratra.tv.radio.RadioStation;
import com.cyratra.tv.sports.SportsEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * All inputs are final fields set by one of the two constructors. Plain values such as favorite,
 * isConnecting or the channel list therefore stay fixed for an instance, and a new instance is
 * needed to show new ones. The y0 state objects passed to the radio constructor are read through
 * their getters each time invoke runs.
 */
public final class MatchScreen implements o6.e_2 {
    /**
     * Selects the branch in invoke. The radio constructor sets 0, and the switch routes it to case
     * 0. The match constructor sets 1, which falls to default, so any value other than 0 draws the
     * match card.
     */
    public final int kind;
    /**
     * Holds the SportEvent for kind 1 but a y0.a1_2 state for kind 0. The type depends on kind,
     * which is why this field and the following slots are declared as Object and cast inside
     * invoke.
     */
    public final Object sportEvent;
    public final Object channelList;
    public final Object onSelect;
    /**
     * onClose is the only slot with the same declared type in both constructors. It serves as the
     * back and close action on both screens.
     */
    public final o6.a_2 onClose;
    /**
     * Kind 1 stores the home team's favorite flag here, and kind 0 stores the playing flag. Each
     * branch reads it under that meaning.
     */
    public final boolean favorite;
    public final Object onFavoriteToggle;
    /**
     * Kind 0 stores the connecting flag here. The kind 1 constructor stores its awayFavorite
     * argument here instead, and the match branch reads this field as the away team's favorite
     * state.
     */
    public final boolean isConnecting;
    public final Object onAwayFavorite;
    public final Object onLeagueTable;
    /**
     * Holds the RadioStation for kind 0 and the channel-pick callback for kind 1. A constructor
     * paired with the wrong kind would make the cast in invoke throw ClassCastException, but each
     * constructor sets its own kind, so the pairing holds.
     */
    public final Object payload;

    /**
     * Builds the match card variant. kind is set to 1, and the arguments go into the shared slots
     * by position. The awayFavorite flag lands in isConnecting and onChannelPick lands in payload,
     * so renaming or reordering these assignments must be mirrored in the default branch of
     * invoke.
     */
    public MatchScreen(SportsEngine.SportEvent sportEvent, List channelList, kotlin.jvm.functions.Function1 onSelect, o6.a_2 onClose, boolean favorite, o6.a_2 onFavoriteToggle, boolean awayFavorite, o6.a_2 onAwayFavorite, o6.a_2 onLeagueTable, o6.a_2 onChannelPick) {
        this.kind = 1;
        this.sportEvent = sportEvent;
        this.channelList = channelList;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.favorite = favorite;
        this.onFavoriteToggle = onFavoriteToggle;
        this.isConnecting = awayFavorite;
        this.onAwayFavorite = onAwayFavorite;
        this.onLeagueTable = onLeagueTable;
        this.payload = onChannelPick;
    }

    /**
     * obj is the composer and obj2 an Integer of change bits. Both cases return kotlin.Unit.INSTANCE, and
     * whatever they draw is emitted through the composer, not returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Copies every field into a local before the switch. Both branches then cast from these
        // locals, and all slot reads happen at the top of the call.
        int kind = this.kind;
        // empty is the sentinel compared against each value R returns. Whenever R yields this
        // object, the code builds a new callback or handler and passes it to n0. Otherwise it uses
        // whatever object R returned.
        y0.c_2 empty = y0.j_2.a;
        androidx.compose.ui.graphics.Shape rectangleShape = w1.c0_2.b;
        p1.m_2 modifier = p1.m_2.a;
        Object payload = this.payload;
        Object onLeagueTable = this.onLeagueTable;
        Object onAwayFavorite = this.onAwayFavorite;
        Object onFavoriteToggle = this.onFavoriteToggle;
        Object onSelect = this.onSelect;
        Object channelList = this.channelList;
        Object sportEvent = this.sportEvent;
        switch (kind) {
            // Radio visualizer branch. The untyped slots are cast back to the types the kind 0
            // constructor stored: two y0.a1_2 states, two y0.y0_2 states, a u1.u_2, a y0.x0_2 and
            // the RadioStation.
            case 0:
                {
                    // Radio visualizer screen
                    y0.a1_2 onHomeFavorite = (y0.a1_2) sportEvent;
                    y0.a1_2 isAuto = (y0.a1_2) channelList;
                    y0.y0_2 listState = (y0.y0_2) onSelect;
                    y0.y0_2 favListState = (y0.y0_2) onFavoriteToggle;
                    u1.u_2 onDown = (u1.u_2) onAwayFavorite;
                    y0.x0_2 noiseAmount = (y0.x0_2) onLeagueTable;
                    RadioStation station = (RadioStation) payload;
                    y0.k_2 composer = (y0.k_2) obj;
                    int changed = (Integer) obj2;
                    // Only the two lowest change bits decide this flag. For example, changed = 2
                    // gives 2 & 3 = 2, so shouldCompose is false, while changed = 3 or changed = 0
                    // gives true.
                    boolean shouldCompose = (changed & 3) != 2;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a_3;
                    // Drawing happens only when U returns true for the lowest change bit and
                    // shouldCompose. If U returns false, the else branch calls X and nothing below
                    // is emitted.
                    if (composerImpl.U(changed & 1, shouldCompose)) {
                        o6.a_2 closeAction = onClose;
                        // closeAction is the same onClose object later handed to the back button,
                        // so both uses receive one callback.
                        q6.a_2.a(false, closeAction, composer, 0, 1);
                        y.z_2 fillMaxSize = y.w0_2.c;
                        p1.p_2 background = s.n_2.e(fillMaxSize, w1.t_2.b, rectangleShape);
                        // The key handler is built from the two y0.a1_2 states and the two y0.y0_2
                        // states. The controls below use the same objects, so key input and the
                        // on-screen badges act on shared state.
                        Object keyHandler = composerImpl.R();
                        if (keyHandler == empty) {
                            keyHandler = new DpadKeyHandler(onHomeFavorite, listState, favListState, isAuto);
                            composerImpl.n0(keyHandler);
                        }
                        // The key handler wraps the full-size background modifier. It therefore
                        // applies to the whole root box, not to a single child.
                        p1.p_2 keyModifier = h2.d_2.e(background, (kotlin.jvm.functions.Function1) keyHandler);
                        p1.g_2 boxAlignment = p1.b_2.d;
                        n2.p0_2 boxPolicy = y.m_2.d(boxAlignment, false);
                        long boxHash = composerImpl.T;
                        y0.o1_2 boxLocals = composerImpl.m();
                        p1.p_2 boxMaterialized = p1.a_2.c(keyModifier, composer);
                        p2.g_2.b.getClass();
                        p2.z_2 constructor = p2.f_2.b;
                        composerImpl.g0();
                        // Folds the 64-bit value T into an int key by XOR-ing its high half onto
                        // its low half. For example, a T of 0x0000000100000002 gives 0x2 ^ 0x1 =
                        // 3.
                        int boxKey = (int) (boxHash ^ boxHash >>> 32);
                        // Each layout block calls l with the node constructor when S is true, and
                        // q0 otherwise. Every later block reuses the constructor and setters
                        // captured in this first block.
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        p2.e_2 setMeasurePolicy = p2.f_2.e;
                        // The root box applies its measure policy, locals, composite key,
                        // initializer and modifier in this order. Later blocks keep the same order
                        // but fold the key and initializer steps into one n.b0_2.B call with the
                        // same setters.
                        y0.q_2.F(boxPolicy, setMeasurePolicy, composer);
                        p2.e_2 setLocals = p2.f_2.d;
                        y0.q_2.F(boxLocals, setLocals, composer);
                        Integer keyValue = boxKey;
                        p2.e_2 setCompositeKey = p2.f_2.f;
                        y0.q_2.F(keyValue, setCompositeKey, composer);
                        p2.d_2 setInitialized = p2.f_2.g;
                        y0.q_2.B(composer, setInitialized);
                        p2.e_2 setModifier = p2.f_2.c;
                        y0.q_2.F(boxMaterialized, setModifier, composer);
                        // The effect index comes from g() on this state, and the effect info text
                        // below reads the same g(). The canvas and the visualizer name therefore
                        // always come from one index.
                        y0.h1_2 effectState = (y0.h1_2) listState;
                        int effect = effectState.g();
                        float progress = ((y0.g1_2) noiseAmount).g();
                        boolean playing = favorite;
                        // The canvas receives the effect index, the progress value read from the
                        // y0.x0_2 state, and the playing flag stored in favorite.
                        VisualizersKt.visualizerCanvas(effect, progress, playing);
                        long transparent = w1.t_2.f;
                        w1.t_2 topColor = new w1.t_2(transparent);
                        w1.t_2 upperColor = new w1.t_2(transparent);
                        long middleShade = w1.c0_2.c(1191182336);
                        w1.t_2 middleColor = new w1.t_2(middleShade);
                        long bottomShade = w1.c0_2.d(3288334336L);
                        // Overlays a full-size box drawn with four color stops: two transparent
                        // ones followed by two fixed colors. Because it is emitted after the
                        // canvas and before the panel, it sits between them in drawing order.
                        y.m_2.a(s.n_2.d(fillMaxSize, p3.j_2.l(10, a.a_2.P(new w1.t_2[]{topColor, upperColor, middleColor, new w1.t_2(bottomShade)}))), composer, 6);
                        y.q_2 boxScope = y.q_2.b;
                        // The back button is aligned with the same alignment the root box uses,
                        // then padded by edgePadding, sized 48, and passed through u1.d_2.j with
                        // the u1.u_2 argument.
                        p1.p_2 buttonModifier = boxScope.align(modifier, boxAlignment);
                        float edgePadding = 24;
                        // Clicking the button runs closeAction, the same callback handed to
                        // q6.a_2.a above. The 24 and 1.06F values are passed straight to
                        // focusableButton.
                        FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) closeAction, u1.d_2.j(y.w0_2.i(y.a_2.k(buttonModifier, edgePadding), 48), onDown), edgePadding, 1.06F, 0.0F, false, null, false,
                                RadioScreenLambdas.backButtonContent);
                        // The center panel is a column aligned with panelAlignment. The logo box
                        // below reuses that alignment for its own content.
                        p1.g_2 panelAlignment = p1.b_2.h;
                        p1.p_2 panelModifier = boxScope.align(modifier, panelAlignment);
                        p1.e_2 panelHorizontal = p1.b_2.q;
                        androidx.compose.foundation.layout.Arrangement.Vertical columnArrangement = y.g_2.b;
                        y.v panelPolicy = y.t_2.a(columnArrangement, panelHorizontal, composer, 48);
                        long panelHash = composerImpl.T;
                        int panelKey = (int) (panelHash ^ panelHash >>> 32);
                        y0.o1_2 panelLocals = composerImpl.m();
                        p1.p_2 panelMaterialized = p1.a_2.c(panelModifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(panelPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(panelLocals, setLocals, composer);
                        n.b0_2.B(panelKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(panelMaterialized, setModifier, composer);
                        // The logo square is 178 on a side. logoRadius 26 is used for both the
                        // clip and the border, so the border follows the clipped corners. The
                        // border color is white at 0.18 alpha.
                        p1.p_2 logoSize = y.w0_2.i(modifier, 178);
                        float logoRadius = 26;
                        p1.p_2 logoBackground = s.n_2.e(t1.g_2.a(logoSize, e0.e_2.a(logoRadius)), w1.c0_2.d(2819033616L), rectangleShape);
                        long white = w1.t_2.c;
                        p1.p_2 logoModifier = s.n_2.g(logoBackground, 1, w1.t_2.b(white, 0.18F), e0.e_2.a(logoRadius));
                        n2.p0_2 logoPolicy = y.m_2.d(panelAlignment, false);
                        long logoHash = composerImpl.T;
                        int logoKey = (int) (logoHash ^ logoHash >>> 32);
                        y0.o1_2 logoLocals = composerImpl.m();
                        p1.p_2 logoMaterialized = p1.a_2.c(logoModifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(logoPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(logoLocals, setLocals, composer);
                        n.b0_2.B(logoKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(logoMaterialized, setModifier, composer);
                        // When i0 on the favicon returns false, coil's AsyncImage loads the
                        // favicon with the station name as its content description and 22 of
                        // padding. Otherwise a fixed icon of size 78 is drawn in white. Each
                        // branch opens its own d0 group and closes it with q(false).
                        if (!w6.g_2.i0(station.getFavicon())) {
                            composerImpl.d0(-1433228302);
                            SingletonAsyncImageKt.AsyncImage_10Xjiaw(station.getFavicon(), station.getName(),
                                    y.a_2.k(fillMaxSize, 22), null, null, null, n2.g_2.b, 0.0F, null, 0, false, composer, 1573248, 0,
                                    1976);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-1432863215);
                            c5.i_2.b(u0.a_2.A(), null, y.w0_2.i(modifier, 78), white, composer, 3504);
                            composerImpl.q(false);
                        }
                        // Closes the logo box opened above. The following spacer and text then
                        // belong to the center panel column.
                        composerImpl.q(true);
                        y.a_2.d(y.w0_2.f(modifier, 16), composer);
                        String name = station.getName();
                        long textColor = ThemeStore.getTextColor();
                        long nameSize = i4.d_2.E(25);
                        e3.l_2 titleWeight = e3.l_2.j;
                        // The station name is drawn at size 25 in the theme text color and the
                        // titleWeight shared with the effect header.
                        c5.o_2.b(name, null, textColor, nameSize, titleWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120,
                                120786);
                        y.a_2.d(y.w0_2.f(modifier, 6), composer);
                        // The status row places a dot and a label 8 apart, centered vertically.
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical statusSpacing = y.g_2.g(8);
                        p1.f_2 centerVertically = p1.b_2.n;
                        y.t0 statusPolicy = y.s0.a(statusSpacing, centerVertically, composer, 54);
                        long statusHash = composerImpl.T;
                        int statusKey = (int) (statusHash ^ statusHash >>> 32);
                        y0.o1_2 statusLocals = composerImpl.m();
                        p1.p_2 statusMaterialized = p1.a_2.c(modifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(statusPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(statusLocals, setLocals, composer);
                        n.b0_2.B(statusKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(statusMaterialized, setModifier, composer);
                        // The status dot is 7 wide and takes one fixed color while playing, or the
                        // theme's muted color otherwise.
                        y.m_2.a(s.n_2.e(t1.g_2.a(y.w0_2.i(modifier, 7), e0.e_2.a), playing ? w1.c0_2.d(4281918362L) : ThemeStore.getMutedColor(), rectangleShape),
                                composer, 0);
                        // isConnecting is checked first, so a connecting station shows the
                        // connecting label even when playing is true. The playing and paused
                        // labels apply only when isConnecting is false.
                        c5.o_2.b(isConnecting ? "Conectando\u2026" : playing ? "Tocando agora" : "Pausado", null, w1.t_2.b(white, 0.82F),
                                i4.d_2.E(12), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        // The first q(true) closes the status row and the second closes the center
                        // panel. Removing either would nest the effect info column inside the
                        // panel.
                        composerImpl.q(true);
                        composerImpl.q(true);
                        // The effect info column is aligned with p1.b_2.f and offset by 25 and 28
                        // through y.a_2.o.
                        p1.p_2 effectInfoModifier = y.a_2.o(boxScope.align(modifier, p1.b_2.f), 25, 28, 0.0F, 9);
                        y.v effectInfoPolicy = y.t_2.a(columnArrangement, p1.b_2.r, composer, 48);
                        long effectInfoHash = composerImpl.T;
                        int effectInfoKey = (int) (effectInfoHash ^ effectInfoHash >>> 32);
                        y0.o1_2 effectInfoLocals = composerImpl.m();
                        p1.p_2 effectInfoMaterialized = p1.a_2.c(effectInfoModifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(effectInfoPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(effectInfoLocals, setLocals, composer);
                        n.b0_2.B(effectInfoKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(effectInfoMaterialized, setModifier, composer);
                        c5.o_2.b("30 VISUALIZA\u00c7\u00d5ES CL\u00c1SSICAS", null, w1.t_2.b(white, 0.5F), i4.d_2.E(8), titleWeight,
                                0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                        // The visualizer name is looked up by the index from effectState.g(). That
                        // index must lie within getVisualizerNames(), or List.get throws
                        // IndexOutOfBoundsException.
                        c5.o_2.b((String) VisualizersKt.getVisualizerNames().get(effectState.g()), null, w1.t_2.b(white, 0.94F), i4.d_2.E(13), e3.l_2.i, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        // Reads the first-listed y0.a1_2 state at draw time to choose between the
                        // automatic and manual captions.
                        c5.o_2.b(((Boolean) isAuto.getValue()).booleanValue() ? "Autom\u00e1tico \u2022 15 s" : "Manual",
                                null, w1.t_2.b(white, 0.54F), i4.d_2.E(8), null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 3456, 0, 131058);
                        // Closes the effect info column. The controls row that follows is a direct
                        // child of the root box.
                        composerImpl.q(true);
                        // The controls row is aligned with p1.b_2.k, padded by edgePadding through
                        // y.a_2.o, and spaces its badges 12 apart.
                        p1.p_2 controlsModifier = y.a_2.o(boxScope.align(modifier, p1.b_2.k), 0.0F, 0.0F, edgePadding, 7);
                        y.t0 controlsPolicy = y.s0.a(y.g_2.g(12), centerVertically, composer, 54);
                        long controlsHash = composerImpl.T;
                        int controlsKey = (int) (controlsHash ^ controlsHash >>> 32);
                        y0.o1_2 controlsLocals = composerImpl.m();
                        p1.p_2 controlsMaterialized = p1.a_2.c(controlsModifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(controlsPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(controlsLocals, setLocals, composer);
                        n.b0_2.B(controlsKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(controlsMaterialized, setModifier, composer);
                        // Both paths leave focusState holding the first y0.a1_2 argument. The
                        // assignment inside the if and the one in the else store the same object,
                        // so the later b_2 objects capture it either way.
                        Object previousFocus = composerImpl.R();
                        y0.a1_2 focusState;
                        if (previousFocus == empty) {
                            previousFocus = new androidx.media3.ui.compose.b_2(focusState = onHomeFavorite, 20);
                            composerImpl.n0(previousFocus);
                        } else {
                            focusState = onHomeFavorite;
                        }
                        o6.c_2 onPreviousFocus = (o6.c_2) previousFocus;
                        Object previousAction = composerImpl.R();
                        y0.y0_2 effectIndex;
                        y0.y0_2 secondaryIndex;
                        y0.a1_2 autoState;
                        // ResetFlagAction receives the auto state and both index states. Its
                        // trailing 1 is the only difference from the action built for the next
                        // badge, which passes 0.
                        if (previousAction == empty) {
                            previousAction = new ResetFlagAction(autoState = isAuto, effectIndex = listState, secondaryIndex = favListState, 1);
                            composerImpl.n0(previousAction);
                        } else {
                            effectIndex = listState;
                            secondaryIndex = favListState;
                            autoState = isAuto;
                        }
                        // The previous badge gets a focus callback built with tag 20 and the
                        // action built with 1.
                        VisualizersKt.stationBadge("\u2039", (kotlin.jvm.functions.Function1) onPreviousFocus, (kotlin.jvm.functions.Function0) previousAction);
                        // The AUTO label adds a check mark when the auto state holds true. It is
                        // recomputed on every pass, while the toggle object itself is built only
                        // when R returns empty.
                        String autoLabel = ((Boolean) autoState.getValue()).booleanValue() ? "AUTO \u2713" : "AUTO";
                        Object autoFocus = composerImpl.R();
                        if (autoFocus == empty) {
                            autoFocus = new androidx.media3.ui.compose.b_2(focusState, 21);
                            composerImpl.n0(autoFocus);
                        }
                        o6.c_2 onAutoFocus = (o6.c_2) autoFocus;
                        // The toggle receives the auto state and the second y0.y0_2 state, and is
                        // passed to the AUTO badge as its Function0.
                        Object autoToggle = composerImpl.R();
                        if (autoToggle == empty) {
                            autoToggle = new b0.i_2(20, autoState, secondaryIndex);
                            composerImpl.n0(autoToggle);
                        }
                        VisualizersKt.stationBadge(autoLabel, (kotlin.jvm.functions.Function1) onAutoFocus, (kotlin.jvm.functions.Function0) autoToggle);
                        Object nextFocus = composerImpl.R();
                        if (nextFocus == empty) {
                            nextFocus = new androidx.media3.ui.compose.b_2(focusState, 19);
                            composerImpl.n0(nextFocus);
                        }
                        o6.c_2 onNextFocus = (o6.c_2) nextFocus;
                        // The next badge mirrors the previous one, using focus tag 19 and a
                        // ResetFlagAction built with 0. Swapping the 0 and the 1 would swap what
                        // the two arrows do.
                        Object nextAction = composerImpl.R();
                        if (nextAction == empty) {
                            nextAction = new ResetFlagAction(autoState, effectIndex, secondaryIndex, 0);
                            composerImpl.n0(nextAction);
                        }
                        VisualizersKt.stationBadge("\u203a", (kotlin.jvm.functions.Function1) onNextFocus, (kotlin.jvm.functions.Function0) nextAction);
                        // Closes the controls row. The hint text below is emitted straight into
                        // the root box.
                        composerImpl.q(true);
                        long hintColor = w1.t_2.b(white, 0.42F);
                        long hintSize = i4.d_2.E(8);
                        // The hint text is aligned with p1.b_2.l, drawn in white at 0.42 alpha and
                        // size 8, and uses the same edgePadding as the button and controls.
                        c5.o_2.b("\u2190 \u2192 trocar efeito   \u2022   BACK voltar \u00e0 r\u00e1dio",
                                y.a_2.o(boxScope.align(modifier, p1.b_2.l), 0.0F, edgePadding, 10, 3), hintColor, hintSize, null, 0L, null, 0L, 0, false,
                                0, 0, null, null, composer, 3462, 0, 131056);
                        // Closes the root box opened at the start of this branch. It balances the
                        // first g0 call in the branch.
                        composerImpl.q(true);
                    } else {
                        // Reached when U returns false. Nothing is emitted, and the branch still
                        // returns Unit.
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Match card branch, taken for any kind other than 0. The slots are cast back to the
            // SportEvent, the channel List, the selection Function1 and four o6.a_2 callbacks.
            default:
                {
                    // Match center card
                    SportsEngine.SportEvent event = (SportsEngine.SportEvent) sportEvent;
                    List channels = (List) channelList;
                    kotlin.jvm.functions.Function1 onChannelSelect = (kotlin.jvm.functions.Function1) onSelect;
                    o6.a_2 onHomeFavoriteToggle = (o6.a_2) onFavoriteToggle;
                    o6.a_2 onAwayFavoriteToggle = (o6.a_2) onAwayFavorite;
                    o6.a_2 onShowLeagueTable = (o6.a_2) onLeagueTable;
                    o6.a_2 onPickChannel = (o6.a_2) payload;
                    y0.k_2 composer = (y0.k_2) obj;
                    int changed = (Integer) obj2;
                    // The draw test is the same as in the radio branch. For example, changed = 6
                    // gives 6 & 3 = 2, so shouldCompose is false.
                    boolean shouldCompose = (changed & 3) != 2;
                    int skipFlag = changed & 1;
                    y0.g0_2 composerImpl = (y0.g0_2) composer;
                    androidx.recyclerview.widget.d_2 applier = composerImpl.a_3;
                    if (composerImpl.U(skipFlag, shouldCompose)) {
                        // The card modifier stacks the size, a clip with corner radius 20, a
                        // background, a 1-unit border with the same radius, and 24 of padding. The
                        // clip comes before the background, so the background takes the card's
                        // clipped shape.
                        p1.p_2 cardSize = y.w0_2.d(y.w0_2.n(660), 1.0F);
                        float cornerRadius = 20;
                        p1.p_2 cardModifier = y.a_2.k(s.n_2.g(s.n_2.e(t1.g_2.a(cardSize, e0.e_2.a(cornerRadius)), w1.c0_2.d(4111603763L), rectangleShape), 1,
                                w1.c0_2.c(1090519039), e0.e_2.a(cornerRadius)), 24);
                        // The card column spaces its children 14 apart. Every block below is
                        // nested in it until the final q(true).
                        y.v cardPolicy = y.t_2.a(y.g_2.g(14), p1.b_2.p, composer, 6);
                        long cardHash = composerImpl.T;
                        int cardKey = (int) (cardHash ^ cardHash >>> 32);
                        y0.o1_2 cardLocals = composerImpl.m();
                        p1.p_2 cardMaterialized = p1.a_2.c(cardModifier, composer);
                        p2.g_2.b.getClass();
                        p2.z_2 constructor = p2.f_2.b;
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        p2.e_2 setMeasurePolicy = p2.f_2.e;
                        y0.q_2.F(cardPolicy, setMeasurePolicy, composer);
                        p2.e_2 setLocals = p2.f_2.d;
                        y0.q_2.F(cardLocals, setLocals, composer);
                        Integer keyValue = cardKey;
                        p2.e_2 setCompositeKey = p2.f_2.f;
                        y0.q_2.F(keyValue, setCompositeKey, composer);
                        p2.d_2 setInitialized = p2.f_2.g;
                        y0.q_2.B(composer, setInitialized);
                        p2.e_2 setModifier = p2.f_2.c;
                        y0.q_2.F(cardMaterialized, setModifier, composer);
                        p1.p_2 headerModifier = y.w0_2.d(modifier, 1.0F);
                        p1.f_2 centerVertically = p1.b_2.n;
                        y.t0 headerPolicy = y.s0.a(y.g_2.e, centerVertically, composer, 54);
                        long headerHash = composerImpl.T;
                        int headerKey = (int) (headerHash ^ headerHash >>> 32);
                        y0.o1_2 headerLocals = composerImpl.m();
                        p1.p_2 headerMaterialized = p1.a_2.c(headerModifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(headerPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(headerLocals, setLocals, composer);
                        n.b0_2.B(headerKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(headerMaterialized, setModifier, composer);
                        // The header joins a fixed prefix with the event's league name and is
                        // drawn in the theme's second accent color.
                        String header = n.b0_2.x("Match Center \u00b7 ", event.getLeagueName());
                        long accent = ThemeStore.getAccent2();
                        long headerFontSize = i4.d_2.E(13);
                        e3.l_2 titleWeight = e3.l_2.j;
                        c5.o_2.b(header, null, accent, headerFontSize, titleWeight, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                        // The close chip calls onClose, the same slot the radio screen uses for
                        // its back button.
                        SportsScreenKt.drawCategoryChip("Fechar", null, false, null, onClose);
                        composerImpl.q(true);
                        // Events that are not solo get a three-column team row. Solo events get
                        // only getDisplayTitle() at size 18. The two branches open distinct d0
                        // groups.
                        if (!event.getSolo()) {
                            composerImpl.d0(481332543);
                            p1.p_2 teamsModifier = y.w0_2.d(modifier, 1.0F);
                            y.t0 teamsPolicy = y.s0.a(y.g_2.a, centerVertically, composer, 48);
                            long teamsHash = composerImpl.T;
                            int teamsKey = (int) (teamsHash ^ teamsHash >>> 32);
                            y0.o1_2 teamsLocals = composerImpl.m();
                            p1.p_2 teamsMaterialized = p1.a_2.c(teamsModifier, composer);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.q0();
                            }
                            y0.q_2.F(teamsPolicy, setMeasurePolicy, composer);
                            y0.q_2.F(teamsLocals, setLocals, composer);
                            n.b0_2.B(teamsKey, composer, setCompositeKey, composer, setInitialized);
                            y0.q_2.F(teamsMaterialized, setModifier, composer);
                            // The home and away columns share the same y.u0_2.o(1.0F) modifier.
                            // The score column between them is sized by y.w0_2.m(modifier, 110,
                            // 190).
                            p1.p_2 homeModifier = y.u0_2.o(1.0F);
                            p1.e_2 centerHorizontally = p1.b_2.q;
                            float teamSpacing = 6;
                            y.v homePolicy = y.t_2.a(y.g_2.g(teamSpacing), centerHorizontally, composer, 54);
                            long homeHash = composerImpl.T;
                            int homeKey = (int) (homeHash ^ homeHash >>> 32);
                            y0.o1_2 homeLocals = composerImpl.m();
                            p1.p_2 homeMaterialized = p1.a_2.c(homeModifier, composer);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.q0();
                            }
                            y0.q_2.F(homePolicy, setMeasurePolicy, composer);
                            y0.q_2.F(homeLocals, setLocals, composer);
                            n.b0_2.B(homeKey, composer, setCompositeKey, composer, setInitialized);
                            y0.q_2.F(homeMaterialized, setModifier, composer);
                            String logo = event.getHome().getLogo();
                            String abbr = event.getHome().getAbbr();
                            float logoSize = 56;
                            SportsScreenKt.drawTeamLogo(logo, abbr, logoSize);
                            String name = event.getHome().getName();
                            int colorStable = w1.t_2.h;
                            long white = w1.t_2.c;
                            c5.o_2.b(name, null, white, i4.d_2.E(13), titleWeight, 0L, new l3.k_2(3), 0L, 0, false, 0, 0, null,
                                    null, composer, 200064, 0, 130514);
                            // The home chip reads favorite and shows a different label and icon
                            // for each state. Tapping it calls the home favorite callback.
                            boolean homeFavorite = favorite;
                            String homeLabel = homeFavorite ? "Favorito" : "Favoritar";
                            SportsScreenKt.drawCategoryChip(homeLabel, homeFavorite ? u0.b_2.s() : u0.a_2.D(), homeFavorite, null, onHomeFavoriteToggle);
                            composerImpl.q(true);
                            p1.p_2 scoreModifier = y.w0_2.m(modifier, 110, 190);
                            y.v scorePolicy = y.t_2.a(y.g_2.g(teamSpacing), centerHorizontally, composer, 54);
                            long scoreHash = composerImpl.T;
                            int scoreKey = (int) (scoreHash ^ scoreHash >>> 32);
                            y0.o1_2 scoreLocals = composerImpl.m();
                            p1.p_2 scoreMaterialized = p1.a_2.c(scoreModifier, composer);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.q0();
                            }
                            y0.q_2.F(scorePolicy, setMeasurePolicy, composer);
                            y0.q_2.F(scoreLocals, setLocals, composer);
                            n.b0_2.B(scoreKey, composer, setCompositeKey, composer, setInitialized);
                            y0.q_2.F(scoreMaterialized, setModifier, composer);
                            SportsScreenKt.drawEventStatus(event);
                            String score;
                            // The state "pre" shows vs. Any other state joins both scores, with a
                            // null score replaced by 0. For example, a home score of 2 and a null
                            // away score gives 2 – 0.
                            if ("pre".equals(event.getState())) {
                                score = "vs";
                            } else {
                                String homeScore = event.getHome().getScore();
                                String homeText = homeScore == null ? "0" : homeScore;
                                String awayScore = event.getAway().getScore();
                                score = n.b0_2.y(homeText, " \u2013 ", awayScore != null ? awayScore : "0");
                            }
                            c5.o_2.b(score, null, white, i4.d_2.E(30), e3.l_2.k, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                    200064, 0, 131026);
                            // The venue line is drawn only when i0 on the venue returns false.
                            // Both paths open a d0 group, and the single q(false) after them
                            // closes whichever one ran.
                            if (!w6.g_2.i0(event.getVenue())) {
                                composerImpl.d0(1334089269);
                                c5.o_2.b(event.getVenue(), null, ThemeStore.getMutedColor(), i4.d_2.E(10), null, 0L, new l3.k_2(3), 0L, 0,
                                        false, 0, 0, null, null, composer, 3072, 0, 130546);
                            } else {
                                composerImpl.d0(-1592824895);
                            }
                            composerImpl.q(false);
                            // Broadcasts are joined with comma separators and prefixed with TV:.
                            // An empty broadcast list shows no line but still opens and closes a
                            // d0 group.
                            if (!event.getBroadcasts().isEmpty()) {
                                composerImpl.d0(1334093919);
                                c5.o_2.b(n.b0_2.x("TV: ", a6.n_2.D0(event.getBroadcasts(), ", ", null, null, null, 62)),
                                        null, w1.c0_2.d(4290807036L), i4.d_2.D(9.5), null, 0L, new l3.k_2(3), 0L, 0,
                                        false, 0, 0, null, null, composer, 3456, 0, 130546);
                            } else {
                                composerImpl.d0(-1592640383);
                            }
                            composerImpl.q(false);
                            // Closes the score column. The away column follows as its sibling.
                            composerImpl.q(true);
                            p1.p_2 awayModifier = y.u0_2.o(1.0F);
                            y.v awayPolicy = y.t_2.a(y.g_2.g(teamSpacing), centerHorizontally, composer, 54);
                            long awayHash = composerImpl.T;
                            int awayKey = (int) (awayHash ^ awayHash >>> 32);
                            y0.o1_2 awayLocals = composerImpl.m();
                            p1.p_2 awayMaterialized = p1.a_2.c(awayModifier, composer);
                            composerImpl.g0();
                            if (composerImpl.S) {
                                composerImpl.l(constructor);
                            } else {
                                composerImpl.q0();
                            }
                            y0.q_2.F(awayPolicy, setMeasurePolicy, composer);
                            y0.q_2.F(awayLocals, setLocals, composer);
                            n.b0_2.B(awayKey, composer, setCompositeKey, composer, setInitialized);
                            y0.q_2.F(awayMaterialized, setModifier, composer);
                            SportsScreenKt.drawTeamLogo(event.getAway().getLogo(), event.getAway().getAbbr(), logoSize);
                            c5.o_2.b(event.getAway().getName(), null, white, i4.d_2.E(13), titleWeight, 0L, new l3.k_2(3), 0L, 0,
                                    false, 0, 0, null, null, composer, 200064, 0, 130514);
                            // The away favorite state comes from isConnecting, which the kind 1
                            // constructor filled with its awayFavorite argument.
                            boolean awayFavorite = isConnecting;
                            SportsScreenKt.drawCategoryChip(awayFavorite ? "Favorito" : "Favoritar", awayFavorite ? u0.b_2.s() : u0.a_2.D(), awayFavorite, null, onAwayFavoriteToggle);
                            a0.x_2.G(composerImpl, true, true, false);
                        } else {
                            composerImpl.d0(483516152);
                            String displayTitle = event.getDisplayTitle();
                            int colorStable = w1.t_2.h;
                            c5.o_2.b(displayTitle, null, w1.t_2.c, i4.d_2.E(18), titleWeight, 0L, null, 0L, 0, false, 0, 0, null,
                                    null, composer, 200064, 0, 131026);
                            composerImpl.q(false);
                        }
                        // The actions row spans the full width and passes through s.n_2.q with the
                        // value from s.n_2.p(composer). Its chips are spaced 10 apart.
                        p1.p_2 actionsModifier = s.n_2.q(y.w0_2.d(modifier, 1.0F), s.n_2.p(composer), false);
                        y.t0 actionsPolicy = y.s0.a(y.g_2.g(10), p1.b_2.m, composer, 6);
                        long actionsHash = ((y0.g0_2) composer).T;
                        int actionsKey = (int) (actionsHash ^ actionsHash >>> 32);
                        y0.o1_2 actionsLocals = composerImpl.m();
                        p1.p_2 actionsMaterialized = p1.a_2.c(actionsModifier, composer);
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(constructor);
                        } else {
                            composerImpl.q0();
                        }
                        y0.q_2.F(actionsPolicy, setMeasurePolicy, composer);
                        y0.q_2.F(actionsLocals, setLocals, composer);
                        n.b0_2.B(actionsKey, composer, setCompositeKey, composer, setInitialized);
                        y0.q_2.F(actionsMaterialized, setModifier, composer);
                        // The league table chip appears only when the callback is non-null. A null
                        // callback still opens and closes an empty d0 group, so the group
                        // structure matches in both cases.
                        if (onShowLeagueTable != null) {
                            composerImpl.d0(-2075144485);
                            c2.f_2 leaderboardIcon = q3.f_2.r;
                            // The Leaderboard vector is built only when the static q3.f_2.r is
                            // null, and the result is stored back there. Later passes, and other
                            // code reading that field, reuse the same instance.
                            if (leaderboardIcon == null) {
                                c2.e_2 iconBuilder = new c2.e_2("Outlined.Leaderboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                                        96);
                                int defaultFillType = c2.h0_2.a;
                                w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                                a0.c0_2 path = new a0.c0_2(6);
                                path.y(16.0F, 11.0F);
                                path.H(3.0F);
                                path.u(8.0F);
                                path.I(6.0F);
                                path.u(2.0F);
                                path.I(12.0F);
                                path.v(20.0F);
                                path.H(11.0F);
                                path.u(16.0F);
                                path.m();
                                path.y(10.0F, 5.0F);
                                path.v(4.0F);
                                path.I(14.0F);
                                path.v(-4.0F);
                                path.H(5.0F);
                                path.m();
                                path.y(4.0F, 11.0F);
                                path.v(4.0F);
                                path.I(8.0F);
                                path.u(4.0F);
                                path.H(11.0F);
                                path.m();
                                path.y(20.0F, 19.0F);
                                path.v(-4.0F);
                                path.I(-6.0F);
                                path.v(4.0F);
                                path.H(19.0F);
                                path.m();
                                // The path object's e list is cast to ArrayList and added to the
                                // builder with a black fill. b() then produces the finished
                                // vector.
                                c2.e_2.a(iconBuilder, (ArrayList) path.e, fill, 14336);
                                leaderboardIcon = iconBuilder.b();
                                q3.f_2.r = leaderboardIcon;
                            }
                            SportsScreenKt.drawChip(leaderboardIcon, "Ver Tabela da Liga", onShowLeagueTable, false);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(-2075001296);
                            composerImpl.q(false);
                        }
                        // The Tune icon uses the same caching scheme, keyed on the static
                        // u0.a_2.i. It is built once and reused afterward.
                        c2.f_2 tuneIcon = u0.a_2.i;
                        if (tuneIcon == null) {
                            c2.e_2 iconBuilder = new c2.e_2("Outlined.Tune", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFillType = c2.h0_2.a;
                            w1.u0_2 fill = new w1.u0_2(w1.t_2.b);
                            a0.c0_2 path = new a0.c0_2(6);
                            path.y(3.0F, 17.0F);
                            path.I(2.0F);
                            path.v(6.0F);
                            path.I(-2.0F);
                            path.w(3.0F, 17.0F);
                            path.m();
                            path.y(3.0F, 5.0F);
                            path.I(2.0F);
                            path.v(10.0F);
                            path.w(13.0F, 5.0F);
                            path.w(3.0F, 5.0F);
                            path.m();
                            path.y(13.0F, 21.0F);
                            path.I(-2.0F);
                            path.v(8.0F);
                            path.I(-2.0F);
                            path.v(-8.0F);
                            path.I(-2.0F);
                            path.v(-2.0F);
                            path.I(6.0F);
                            path.v(2.0F);
                            path.m();
                            path.y(7.0F, 9.0F);
                            path.I(2.0F);
                            path.w(3.0F, 11.0F);
                            path.I(2.0F);
                            path.v(4.0F);
                            path.I(2.0F);
                            path.v(2.0F);
                            path.w(9.0F, 9.0F);
                            path.w(7.0F, 9.0F);
                            path.m();
                            path.y(21.0F, 13.0F);
                            path.I(-2.0F);
                            path.w(11.0F, 11.0F);
                            path.I(2.0F);
                            path.v(10.0F);
                            path.m();
                            path.y(15.0F, 9.0F);
                            path.v(2.0F);
                            path.w(17.0F, 7.0F);
                            path.v(4.0F);
                            path.w(21.0F, 5.0F);
                            path.v(-4.0F);
                            path.w(17.0F, 3.0F);
                            path.v(-2.0F);
                            path.I(6.0F);
                            path.m();
                            c2.e_2.a(iconBuilder, (ArrayList) path.e, fill, 14336);
                            tuneIcon = iconBuilder.b();
                            u0.a_2.i = tuneIcon;
                        }
                        // This chip is always shown, unlike the table chip, and calls the
                        // channel-pick callback from payload.
                        SportsScreenKt.drawChip(tuneIcon, "Escolher / Corrigir Canal", onPickChannel, false);
                        composerImpl.q(true);
                        // With channels, the caption places the list size between its two text
                        // pieces, for example a 3 between the opening text and the closing
                        // parenthesis. With none, a fixed caption points the user to the pick
                        // chip.
                        c5.o_2.b(!channels.isEmpty() ? y.u0_2.l("Canais compat\u00edveis na sua lista (", channels.size(), "):")
                                : "Nenhum canal casado automaticamente \u2014 clique em Escolher / Corrigir Canal.",
                                null, ThemeStore.getTextColor(), i4.d_2.D(11.5), e3.l_2.i, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                                199680, 0, 131026);
                        // The channel list is emitted only when channels is non-empty. It is 140
                        // high, with items spaced 6 apart.
                        if (!channels.isEmpty()) {
                            composerImpl.d0(484533510);
                            p1.p_2 listModifier = y.w0_2.f(modifier, 140);
                            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical listSpacing = y.g_2.g(6);
                            // Non-short-circuit | makes both j and h run on every pass, whatever
                            // the first one returns. A new CategoryListContent is built whenever
                            // either returns true or R returns empty.
                            boolean inputsChanged = composerImpl.j(channels) | composerImpl.h(onChannelSelect);
                            Object listContent = composerImpl.R();
                            if (inputsChanged || listContent == empty) {
                                listContent = new CategoryListContent(channels, onChannelSelect, 1);
                                composerImpl.n0(listContent);
                            }
                            // The list receives the CategoryListContent, which captures the
                            // channels and the selection callback. The content therefore changes
                            // only when a new object is built above.
                            a.a_2.a(listModifier, null, null, listSpacing, null, null, false, null, (o6.c_2) listContent, composer, 24582, 494);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(485778005);
                            composerImpl.q(false);
                        }
                        // Closes the card column opened at the start of this branch.
                        composerImpl.q(true);
                    } else {
                        // Reached when U returns false. The card is not emitted, and Unit is still
                        // returned.
                        composerImpl.X();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the radio variant with kind 0. The state objects are placed in slots named for the
     * match card: playing goes to favorite and the station goes to payload. Case 0 in invoke reads
     * them back from those same slots.
     */
    public MatchScreen(o6.a_2 onClose, y0.a1_2 onHomeFavorite, y0.a1_2 isAuto, y0.y0_2 listState, y0.y0_2 favListState, boolean playing, u1.u_2 onDown, y0.x0_2 noiseAmount, RadioStation station, boolean connecting) {
        this.kind = 0;
        this.onClose = onClose;
        this.sportEvent = onHomeFavorite;
        this.channelList = isAuto;
        this.onSelect = listState;
        this.onFavoriteToggle = favListState;
        this.favorite = playing;
        this.onAwayFavorite = onDown;
        this.onLeagueTable = noiseAmount;
        this.payload = station;
        this.isConnecting = connecting;
    }
}
