/*
 * Renders one MediaItemData in one of three layouts, chosen by caseIndex. Case 0 is a poster box
 * with a gradient scrim, a star rating badge and the name, with a border that follows the boolean
 * argument. Case 1 is a row with a thumbnail, the name, a status line and a trailing "›" glyph.
 * Any other index gives a compact row whose background and subtitle color follow the boolean. Each
 * branch reads its three arguments as boolean, composer and changed flags, then either emits its
 * containers or calls composerImpl.X(). Every nested container repeats the same sequence of calls
 * against the composer.
 */
package app.ui;

import app.theme3.ThemeStore;
import com.cyratra.tv.data.MediaItemData;
import com.cyratra.tv.data.MediaType;

import java.util.Arrays;
import java.util.Locale;

/* Composable card content for a media item. caseIndex selects one of three layouts;
 * invoke receives the focused flag, the composer and the changed flags. */
public final class MediaItemContent implements o6.f_2 {

    public final int caseIndex;
    public final MediaItemData item;

    /**
     * caseIndex comes from the second argument. 0 and 1 select their own layouts; every other
     * value, negatives included, uses the default branch.
     */
    public MediaItemContent(MediaItemData itemData, int focusChanged) {
        this.caseIndex = focusChanged;
        this.item = itemData;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int caseIndex = this.caseIndex;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // buttonShape and fillModifier are shared by all three branches. buttonShape is the shape
        // argument of every s.n_2.e background call, and fillModifier is the base for alignments,
        // spacers and padding.
        w1.o0_2 buttonShape = w1.c0_2.b;
        p1.m_2 fillModifier = p1.m_2.a;
        switch (caseIndex) {
            case 0: {
                // The cast and unboxing throw on a null or non-Boolean first argument, before
                // anything is emitted.
                boolean focused = ((Boolean) obj).booleanValue();
                y0.k_2 composer = (y0.k_2) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                // Bits under mask 6 are filled in only when the caller left them clear, with 4 or
                // 2 depending on the check on focused. Flags 0 therefore become 4 or 2, while
                // flags that already hold 4 are kept.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((y0.g0_2) composer).i(focused) ? 4 : 2;
                }
                // Only the pattern 18 under mask 19 counts as skipping: bits 16 and 2 set, bits 1
                // and 4 clear. So 18 or 50 skip, while 20 or 19 do not. The low bit and the
                // negated result go to composerImpl.U, whose answer picks emitting over the else
                // branch.
                boolean skipping = (changedFlags & 19) == 18;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                androidx.recyclerview.widget.d_2 composerApplier = composerImpl.a_3;
                if (composerImpl.U(changedFlags & 1, !skipping)) {
                    // Card background with a border that depends on focus
                    y.z_2 boxFillModifier = y.w0_2.c;
                    // One cornerRadius value feeds e0.e_2.a for both the t1.g_2.a call and the
                    // border call, so editing it here changes both together.
                    float cornerRadius = 10;
                    p1.p_2 borderWidth = t1.g_2.a(boxFillModifier, e0.e_2.a(cornerRadius));
                    long backgroundColor = w1.c0_2.d(4279179050L);
                    // Only the width (1.5 versus 1) and the border color argument depend on
                    // focused. The background color and the shape are the same in both states.
                    p1.p_2 cardModifier = s.n_2.g(s.n_2.e(borderWidth, backgroundColor, buttonShape), focused ? 1.5f : 1, focused ? w1.c0_2.d(4284790262L) : w1.c0_2.c(587202559), e0.e_2.a(cornerRadius));
                    p1.g_2 centeredAlignment = p1.b_2.d;
                    n2.p0_2 boxMeasurePolicy = y.m_2.d(centeredAlignment, false);
                    // XORs the high and low 32-bit halves of composerImpl.T into an int. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3. The same fold is repeated
                    // before each nested container.
                    long contextHash = composerImpl.T;
                    int hashCode = (int) (contextHash ^ (contextHash >>> 32));
                    y0.o1_2 currentLocalMap = composerImpl.m();
                    p1.p_2 resolvedModifier = p1.a_2.c(cardModifier, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 headerBar = p2.f_2.b;
                    // The steps from here run in a fixed order: g0, then l(headerBar) or q0
                    // depending on composerImpl.S, then the F and B calls with the p2.f_2 values.
                    // Later levels reuse these locals and replace the F-plus-B hash step with
                    // n.b0_2.B.
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    p2.e_2 settingsScreen = p2.f_2.e;
                    y0.q_2.F(boxMeasurePolicy, settingsScreen, composer);
                    p2.e_2 backgroundGradient = p2.f_2.d;
                    y0.q_2.F(currentLocalMap, backgroundGradient, composer);
                    Integer hashValue = hashCode;
                    p2.e_2 confirmButton = p2.f_2.f;
                    y0.q_2.F(hashValue, confirmButton, composer);
                    p2.d_2 composeCallback = p2.f_2.g;
                    y0.q_2.B(composer, composeCallback);
                    p2.e_2 mutedAlpha = p2.f_2.c;
                    y0.q_2.F(resolvedModifier, mutedAlpha, composer);
                    // MediaItemData.$stable is ORed with 0xdb0. Case 1 and the default case use
                    // 0xc30 (3120), so case 0 sets the extra bits 0x180. Cases 1 and the default
                    // also pass 4 as the last argument instead of 0.
                    int imageFlags = MediaItemData.$stable | 0xdb0;
                    UiComponents.drawMediaItemImage(this.item, boxFillModifier, false, n2.g_2.a, composer, imageFlags, 0);
                    // Gradient scrim over the image
                    long accentColor = w1.t_2.f;
                    w1.t_2 borderColor = new w1.t_2(accentColor);
                    w1.t_2 mutedColor = new w1.t_2(accentColor);
                    long mutedColorValue = w1.c0_2.c(1426063360);
                    w1.t_2 paddingEnd = new w1.t_2(mutedColorValue);
                    long titleLine2 = w1.c0_2.d(4060350225L);
                    w1.t_2 settingsScreen2 = new w1.t_2(titleLine2);
                    // The four color stops go in order: w1.t_2.f twice, then two fixed colors. The
                    // list passes through a.a_2.P and p3.j_2.m before s.n_2.d applies it to the
                    // full-size box, which is emitted after the image.
                    p1.p_2 topStartAlignment = s.n_2.d(boxFillModifier, p3.j_2.m(a.a_2.P(new w1.t_2[]{borderColor, mutedColor, paddingEnd, settingsScreen2})));
                    y.m_2.a(topStartAlignment, composer, 6);
                    MediaItemData mediaItemData = this.item;
                    // A positive rating is formatted with one decimal, with Locale.US fixing the
                    // dot separator; for example, 7.84 gives "7.8". Zero, negative and NaN ratings
                    // fail the > 0.0 test and show "5.0".
                    String ratingText = mediaItemData.getRating() > 0.0 ? String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(mediaItemData.getRating())}, 1)) : "5.0";

                    // Rating badge
                    y.q_2 positionedAnchor = y.q_2.b;
                    // The badge is aligned with centeredAlignment, the same p1.b_2.d value the
                    // outer box policy uses. The name column further down is aligned with p1.b_2.j
                    // instead.
                    p1.p_2 offsetModifier = positionedAnchor.align(fillModifier, centeredAlignment);
                    float offsetValue = 6;
                    // offsetValue 6 is used three times: as the outer padding, and as the e0.e_2.a
                    // value for both the clip and the border. Changing it moves all three
                    // together. The inner padding values are 5 and ratingGap.
                    p1.p_2 padRating = y.a_2.k(offsetModifier, offsetValue);
                    long paddingStart = w1.c0_2.d(3641315357L);
                    p1.p_2 followingMediaItemGap = s.n_2.e(t1.g_2.a(padRating, e0.e_2.a(offsetValue)), paddingStart, buttonShape);
                    long borderColorPaint = w1.c0_2.c(872415231);
                    // ratingGap 2 serves as the second inner padding value of the badge and as the
                    // y.w0_2.l size of the spacer between the star and the number.
                    float ratingGap = 2;
                    p1.p_2 cardRowItemGap = y.a_2.l(s.n_2.g(followingMediaItemGap, 1, borderColorPaint, e0.e_2.a(offsetValue)), 5, ratingGap);
                    n2.p0_2 compoundZoomBox = y.m_2.d(centeredAlignment, false);
                    long contentColorDarkSurface = composerImpl.T;
                    int downloadStoreDashes = (int) (contentColorDarkSurface ^ (contentColorDarkSurface >>> 32));
                    y0.o1_2 antialiasEdges = composerImpl.m();
                    p1.p_2 mediatorLiveDataWrapper = p1.a_2.c(cardRowItemGap, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(compoundZoomBox, settingsScreen, composer);
                    y0.q_2.F(antialiasEdges, backgroundGradient, composer);
                    n.b0_2.B(downloadStoreDashes, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(mediatorLiveDataWrapper, mutedAlpha, composer);
                    p1.f_2 scaleEndGradient = p1.b_2.n;
                    // The row inside the badge is built with y.s0.a(y.g_2.a, p1.b_2.n, composer,
                    // 48), the same call the rows of case 1 and the default case use.
                    y.t0 liveUrlsLocked = y.s0.a(y.g_2.a, scaleEndGradient, composer, 48);
                    long playLabelStyle = composerImpl.T;
                    int binderParcel = (int) (playLabelStyle ^ (playLabelStyle >>> 32));
                    y0.o1_2 playStatsFooter = composerImpl.m();
                    p1.p_2 lifecycleCollectionEffect = p1.a_2.c(fillModifier, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(liveUrlsLocked, settingsScreen, composer);
                    y0.q_2.F(playStatsFooter, backgroundGradient, composer);
                    n.b0_2.B(binderParcel, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(lifecycleCollectionEffect, mutedAlpha, composer);
                    long primaryColor = w1.c0_2.d(4294956800L);
                    long selectionFill = i4.d_2.E(8);
                    e3.l_2 backgroundGradientDirection = e3.l_2.j;
                    // The star and the rating number share one color value and e3.l_2.j. They
                    // differ in size: E(8) for the star and D(8.5) for the number.
                    c5.o_2.b("★", null, primaryColor, selectionFill, backgroundGradientDirection, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    p1.p_2 leadingCornerSpacer = y.w0_2.l(fillModifier, ratingGap);
                    y.a_2.d(leadingCornerSpacer, composer);
                    long frameRate = w1.c0_2.d(4294956800L);
                    c5.o_2.b(ratingText, null, frameRate, i4.d_2.D(8.5), backgroundGradientDirection, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                    // These two q(true) calls balance the g0 calls of the badge box and its row.
                    // The name column that follows is therefore opened at the card level.
                    composerImpl.q(true);
                    composerImpl.q(true);
                    // Title column
                    p1.p_2 titleModifier = positionedAnchor.align(fillModifier, p1.b_2.j);
                    float titleModifierAmount = 7;
                    p1.p_2 textModifier = y.a_2.l(titleModifier, titleModifierAmount, titleModifierAmount);
                    // The name column uses y.t_2.a with y.g_2.b and p1.b_2.p, the same pair used
                    // by the columns in the other two branches.
                    y.v localizedParceler = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
                    long localParcelerFlow = composerImpl.T;
                    int annotatedGroupName = (int) (localParcelerFlow ^ (localParcelerFlow >>> 32));
                    y0.o1_2 parceledListSlot = composerImpl.m();
                    p1.p_2 pendingSetter = p1.a_2.c(textModifier, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(localizedParceler, settingsScreen, composer);
                    y0.q_2.F(parceledListSlot, backgroundGradient, composer);
                    n.b0_2.B(annotatedGroupName, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(pendingSetter, mutedAlpha, composer);
                    long foregroundColor = w1.t_2.c;
                    long cardComposers = i4.d_2.D(10.5);
                    long borderShape = i4.d_2.D(12.5);
                    // The item name is drawn in w1.t_2.c with the size values D(10.5) and D(12.5),
                    // larger than the badge text.
                    c5.o_2.b(mediaItemData.getName(), null, foregroundColor, cardComposers, backgroundGradientDirection, 0L, null, borderShape, 2, false, 2, 0, null, null, composer, 200064, 3126, 119762);
                    // Balances the g0 of the name column and then the g0 of the outer card box,
                    // leaving four opens and four closes in this branch.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    // Reached when composerImpl.U returns false; nothing of the card is emitted on
                    // this pass.
                    composerImpl.X();
                }
                break;
            }
            case 1: {
                // Here the Boolean is unboxed by assignment rather than booleanValue(); a null
                // first argument still throws.
                boolean internalWatched = (Boolean) obj;
                y0.k_2 composer = (y0.k_2) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((y0.g0_2) composer).i(internalWatched) ? 4 : 2;
                }
                // Flag handling matches case 0: the bits under mask 6 are filled from the boolean,
                // and only the pattern 18 under mask 19 skips.
                boolean skipping = (changedFlags & 19) == 18;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                androidx.recyclerview.widget.d_2 composerApplier = composerImpl.a_3;
                if (composerImpl.U(changedFlags & 1, !skipping)) {
                    y.z_2 boxFillModifier = y.w0_2.c;
                    p1.p_2 borderWidth = t1.g_2.a(boxFillModifier, e0.e_2.a(8));
                    // The boolean argument chooses between two background color values. Nothing
                    // else in this layout reads it, and no border is drawn.
                    long backgroundColor = w1.c0_2.d(internalWatched ? 4279115832L : 4278916130L);
                    p1.p_2 cardModifier = s.n_2.e(borderWidth, backgroundColor, buttonShape);
                    // innerPadding 6 is also the corner value for the thumbnail clip and the first
                    // padding value of the trailing "›" glyph.
                    float innerPadding = 6;
                    p1.p_2 offsetModifier = y.a_2.k(cardModifier, innerPadding);
                    p1.f_2 centerAlignment = p1.b_2.n;
                    y.t0 rowMeasurePolicy = y.s0.a(y.g_2.a, centerAlignment, composer, 48);
                    long contextHash = composerImpl.T;
                    int hashCode = (int) (contextHash ^ (contextHash >>> 32));
                    y0.o1_2 currentLocalMap = composerImpl.m();
                    p1.p_2 resolvedModifier = p1.a_2.c(offsetModifier, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 headerBar = p2.f_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    p2.e_2 settingsScreen = p2.f_2.e;
                    y0.q_2.F(rowMeasurePolicy, settingsScreen, composer);
                    p2.e_2 backgroundGradient = p2.f_2.d;
                    y0.q_2.F(currentLocalMap, backgroundGradient, composer);
                    Integer hashValue = hashCode;

                    p2.e_2 confirmButton = p2.f_2.f;
                    y0.q_2.F(hashValue, confirmButton, composer);
                    p2.d_2 composeCallback = p2.f_2.g;
                    y0.q_2.B(composer, composeCallback);
                    p2.e_2 mutedAlpha = p2.f_2.c;
                    y0.q_2.F(resolvedModifier, mutedAlpha, composer);
                    // Thumbnail
                    p1.p_2 boxSize = y.w0_2.f(y.w0_2.l(fillModifier, 84), 46);
                    p1.p_2 borderWidth2 = t1.g_2.a(boxSize, e0.e_2.a(innerPadding));
                    n2.p0_2 boxMeasurePolicy = y.m_2.d(p1.b_2.d, false);
                    long targetHash = composerImpl.T;
                    int previewListener = (int) (targetHash ^ (targetHash >>> 32));
                    y0.o1_2 localMapProvider = composerImpl.m();
                    p1.p_2 listenerRegistered = p1.a_2.c(borderWidth2, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(boxMeasurePolicy, settingsScreen, composer);
                    y0.q_2.F(localMapProvider, backgroundGradient, composer);
                    n.b0_2.B(previewListener, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(listenerRegistered, mutedAlpha, composer);
                    // 0xc30 equals the 3120 used by the default case, and both pass 4 as the last
                    // drawMediaItemImage argument.
                    int imageFlags = MediaItemData.$stable | 0xc30;
                    MediaItemData mediaItemData = this.item;
                    UiComponents.drawMediaItemImage(mediaItemData, boxFillModifier, false, n2.g_2.a, composer, imageFlags, 4);
                    composerImpl.q(true);
                    // A spacer of 10 separates the thumbnail from the text column.
                    p1.p_2 fillSpacer = y.w0_2.l(fillModifier, 10);
                    y.a_2.d(fillSpacer, composer);
                    float columnWeight = 1.0F;
                    boolean preconditionResult = columnWeight > 0.0;
                    if (!preconditionResult) {
                        z.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The y.g0_2 instance built with the weight 1.0 checked just above is used
                    // directly as the column modifier.
                    y.g0_2 columnWeightPx = new y.g0_2(1.0F, true);
                    y.v columnMeasurePolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
                    long columnHash = composerImpl.T;
                    int columnHashCode = (int) (columnHash ^ (columnHash >>> 32));
                    y0.o1_2 columnLocalMap = composerImpl.m();
                    p1.p_2 columnModifier = p1.a_2.c(columnWeightPx, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(columnMeasurePolicy, settingsScreen, composer);
                    y0.q_2.F(columnLocalMap, backgroundGradient, composer);
                    n.b0_2.B(columnHashCode, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(columnModifier, mutedAlpha, composer);
                    c5.o_2.b(mediaItemData.getName(), null, ThemeStore.textColor, i4.d_2.D(12.5), e3.l_2.i, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                    p1.p_2 statusSpacer = y.w0_2.f(fillModifier, 2);
                    y.a_2.d(statusSpacer, composer);
                    // Watched takes priority over progress, and progress over type. A watched item
                    // shows "✓ ASSISTIDO" even when its progress is above zero.
                    String statusText;
                    if (mediaItemData.getWatched()) {
                        statusText = "✓ ASSISTIDO";
                    } else if (mediaItemData.getProgress() > 0.0F) {
                        // The percentage is progress times 100, truncated by the int cast: 0.456
                        // gives 45 and 0.999 gives 99. A progress of zero or less falls through to
                        // the type label.
                        statusText = y.u0_2.l("Progresso ", (int) (mediaItemData.getProgress() * 100), "%");
                    } else {
                        MediaType progressG = mediaItemData.getType();
                        // Each listed MediaType gets a fixed label. A constant not listed reaches
                        // the default and throws a5.c_2, and a null type makes the enum switch
                        // throw NullPointerException.
                        switch (progressG) {
                            case LIVE:
                                statusText = "AO VIVO";
                                break;
                            case MOVIE:
                                statusText = "FILME";
                                break;
                            case SERIES:
                                statusText = "SÉRIE";
                                break;
                            case EPISODE:
                                statusText = "EPISÓDIO";
                                break;
                            default:
                                throw new a5.c_2();
                        }
                    }

                    // ThemeStore.mutedColor is read once and reused for both the status line and
                    // the "›" glyph.
                    long mutedAlpha2 = ThemeStore.mutedColor;

                    c5.o_2.b(statusText, null, mutedAlpha2, i4.d_2.E(10), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    composerImpl.q(true);
                    long ratingTextSize = i4.d_2.E(18);
                    // The glyph's modifier comes from y.a_2.m with innerPadding as its first value
                    // and 0 as its second.
                    p1.p_2 followingRatingSpacer = y.a_2.m(fillModifier, innerPadding, 0.0F, 2);
                    c5.o_2.b("›", followingRatingSpacer, mutedAlpha2, ratingTextSize, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                break;
            }
            default: {
                boolean focused2 = ((Boolean) obj).booleanValue();
                y0.k_2 composer = (y0.k_2) obj2;
                int changedFlags = ((Integer) obj3).intValue();
                if ((changedFlags & 6) == 0) {
                    changedFlags |= ((y0.g0_2) composer).i(focused2) ? 4 : 2;
                }
                boolean skipping = (changedFlags & 19) == 18;
                y0.g0_2 composerImpl = (y0.g0_2) composer;
                androidx.recyclerview.widget.d_2 composerApplier = composerImpl.a_3;
                if (composerImpl.U(changedFlags & 1, !skipping)) {
                    y.z_2 boxFillModifier = y.w0_2.c;
                    float cornerRadius = 8;
                    p1.p_2 borderWidth = t1.g_2.a(boxFillModifier, e0.e_2.a(cornerRadius));
                    // The boolean argument switches the background between a fixed color and
                    // ThemeStore.getPanel2(). The subtitle color below follows the same flag.
                    long backgroundColor = focused2 ? w1.c0_2.d(4279706938L) : ThemeStore.getPanel2();
                    p1.p_2 cardModifier = s.n_2.e(borderWidth, backgroundColor, buttonShape);
                    // horizontalPadding 7 is the first row padding value and also the corner value
                    // for the thumbnail clip.
                    float horizontalPadding = 7;
                    p1.p_2 cardRowItemGap = y.a_2.l(cardModifier, horizontalPadding, 6);
                    p1.f_2 centerAlignment = p1.b_2.n;
                    y.t0 rowMeasurePolicy = y.s0.a(y.g_2.a, centerAlignment, composer, 48);
                    long contextHash = composerImpl.T;
                    int previewRvHost = (int) (contextHash ^ (contextHash >>> 32));
                    y0.o1_2 currentLocalMap = composerImpl.m();
                    p1.p_2 resolvedModifier = p1.a_2.c(cardRowItemGap, composer);
                    p2.g_2.b.getClass();
                    p2.z_2 headerBar = p2.f_2.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    p2.e_2 settingsScreen = p2.f_2.e;
                    y0.q_2.F(rowMeasurePolicy, settingsScreen, composer);
                    p2.e_2 backgroundGradient = p2.f_2.d;
                    y0.q_2.F(currentLocalMap, backgroundGradient, composer);
                    Integer hashValue = previewRvHost;
                    p2.e_2 confirmButton = p2.f_2.f;
                    y0.q_2.F(hashValue, confirmButton, composer);
                    p2.d_2 composeCallback = p2.f_2.g;
                    y0.q_2.B(composer, composeCallback);
                    p2.e_2 mutedAlpha = p2.f_2.c;
                    y0.q_2.F(resolvedModifier, mutedAlpha, composer);
                    // Thumbnail
                    p1.p_2 thumbnailModifier = s.n_2.e(t1.g_2.a(y.w0_2.i(fillModifier, 46), e0.e_2.a(horizontalPadding)), w1.c0_2.d(4278849046L), buttonShape);
                    // The thumbnail box aligns with p1.b_2.h, not the p1.b_2.d used by the other
                    // two thumbnail boxes.
                    n2.p0_2 thumbnailMeasurePolicy = y.m_2.d(p1.b_2.h, false);
                    long thumbnailHash = composerImpl.T;
                    int thumbnailHashCode = (int) (thumbnailHash ^ (thumbnailHash >>> 32));
                    y0.o1_2 thumbnailLocalMap = composerImpl.m();
                    p1.p_2 thumbnailResolved = p1.a_2.c(thumbnailModifier, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(thumbnailMeasurePolicy, settingsScreen, composer);
                    y0.q_2.F(thumbnailLocalMap, backgroundGradient, composer);
                    n.b0_2.B(thumbnailHashCode, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(thumbnailResolved, mutedAlpha, composer);
                    // The flags match case 1, but the image gets n2.g_2.b where the other two
                    // branches pass n2.g_2.a.
                    int mediaItemFocused = MediaItemData.$stable | 3120;
                    MediaItemData mediaItemData = this.item;
                    UiComponents.drawMediaItemImage(mediaItemData, boxFillModifier, false, n2.g_2.b, composer, mediaItemFocused, 4);
                    composerImpl.q(true);
                    // The gap after the thumbnail reuses cornerRadius 8, so changing the card
                    // corner also changes this spacing.
                    p1.p_2 fillSpacer = y.w0_2.l(fillModifier, cornerRadius);
                    y.a_2.d(fillSpacer, composer);
                    float columnWeight = 1.0F;
                    boolean preconditionResult = columnWeight > 0.0;
                    if (!preconditionResult) {
                        z.a_2.a("invalid weight; must be greater than zero");
                    }
                    y.g0_2 columnWeightPx = new y.g0_2(1.0F, true);
                    y.v columnMeasurePolicy = y.t_2.a(y.g_2.b, p1.b_2.p, composer, 0);
                    long columnHash = composerImpl.T;
                    int columnHashCode = (int) (columnHash ^ (columnHash >>> 32));
                    y0.o1_2 columnLocalMap = composerImpl.m();
                    p1.p_2 columnModifier = p1.a_2.c(columnWeightPx, composer);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(headerBar);
                    } else {
                        composerImpl.q0();
                    }
                    y0.q_2.F(columnMeasurePolicy, settingsScreen, composer);
                    y0.q_2.F(columnLocalMap, backgroundGradient, composer);
                    n.b0_2.B(columnHashCode, composer, confirmButton, composer, composeCallback);
                    y0.q_2.F(columnModifier, mutedAlpha, composer);
                    c5.o_2.b(mediaItemData.getName(), null, w1.t_2.c, i4.d_2.D(8.5), e3.l_2.i, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120786);
                    p1.p_2 statusSpacer = y.w0_2.f(fillModifier, 2);
                    y.a_2.d(statusSpacer, composer);
                    // Only the type is shown here; watched and progress are ignored. LIVE shows
                    // "CANAL" here, where case 1 shows "AO VIVO".
                    MediaType type = mediaItemData.getType();
                    String trendingText;
                    switch (type) {
                        case LIVE:
                            trendingText = "CANAL";
                            break;
                        case MOVIE:
                            trendingText = "FILME";
                            break;
                        case SERIES:
                            trendingText = "SÉRIE";
                            break;
                        case EPISODE:
                            trendingText = "EPISÓDIO";
                            break;
                        default:
                            throw new a5.c_2();
                    }
                    // The subtitle takes a fixed color when the boolean is true and
                    // ThemeStore.mutedColor otherwise, and is drawn at D(6.5).
                    long mutedAlpha2 = focused2 ? w1.c0_2.d(4292659199L) : ThemeStore.mutedColor;
                    c5.o_2.b(trendingText, null, mutedAlpha2, i4.d_2.D(6.5), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Balances the g0 calls of the text column and the outer row. The thumbnail
                    // box was already balanced after its image.
                    composerImpl.q(true);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
            }
        }
        // Every branch returns kotlin.Unit.INSTANCE, whether it emitted content or took the X()
        // path.
        return unit;
    }
}
