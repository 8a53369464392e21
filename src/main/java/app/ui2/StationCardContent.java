/*
 * Renders one of two focus-aware cards through a Compose-style composer: a radio station row when
 * built with the station constructor (kind 0), or a theme preset card otherwise. The caller
 * invokes it with the current focused flag, the composer and a change bitmask. It either emits
 * fresh layout nodes or skips to the group end when nothing changed. Each constructor fixes what
 * item and extra hold, and invoke casts them back by kind, so the pairing set by the constructors
 * must be kept.
 */
package app.ui2;

import com.cyratra.tv.radio.RadioStation;

import app.theme3.AstraThemePreset;
import app.theme3.ThemeStore;
import app.ui.FocusBorderSupport;
import app.ui.main.TextKt;
import java.util.List;
import functions.ActionCallback;
import functions.ComposableContent;
import lambdas.ComposableLambdaFactory;
import helpers.ComposeLayoutHelper;
import ui.Alignment;
import ui.Alignment2;
import ui.ComposedModifierKt;
import ui.Modifier;
import ui.VerticalAlignment;
import node.ComposeCallback;
import node.ComposeDefaults;
import node.ComposeKey;
import node.NodeConstructor;
import brush.PaddingValuesKt;
import collections.ListUtils;
import units.FontFamilies;
import text.TextStyles;
import strings.StringsKt;
import colors.ColorsKt;
import kotlin.Unit;
import graphics.ColorFactory;
import graphics.Color;
import graphics.Shape;
import layout.SizeKt;
import layout.LayoutKt;
import layout.Arrangement2;
import layout.BoxKt;
import layout.MeasurePolicy;
import layout.ColumnKt;
import layout.ColumnMeasurePolicy;
import layout.RowColumnWeight;
import layout.BoxHelper;
import runtime.ComposerImpl;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.Updater;
import background.BackgroundKt;
import draw.PaddingKt;
import shape.Dp;
import checks.PreconditionKt;

// kind 0 draws a radio station row, any other kind draws a theme preset card.
public final class StationCardContent implements ComposableContent {
    /**
     * 0 selects the station row branch, and any other value selects the theme preset branch; the
     * casts of item and extra depend on it.
     */
    public final int kind;
    public final boolean isLive;
    /**
     * Holds a RadioStation when kind is 0 and an AstraThemePreset otherwise.
     */
    public final Object item;
    /**
     * Holds the favorite-click ActionCallback when kind is 0 and the status label String
     * otherwise.
     */
    public final Object extra;
    /**
     * For a station it is passed to the favorite icon; for a preset it shows the active badge and
     * suppresses the idle border.
     */
    public final boolean isActive;

    /**
     * Sets kind to 0, so invoke takes the station row branch.
     */
    public StationCardContent(boolean isLive, RadioStation station, ActionCallback onFavoriteClicked, boolean isActive) {
        this.kind = 0;
        this.isLive = isLive;
        this.item = station;
        this.extra = onFavoriteClicked;
        this.isActive = isActive;
    }

    /**
     * Sets kind to 1, so invoke takes the preset card branch.
     */
    public StationCardContent(boolean isLive, boolean isActive, AstraThemePreset themePreset, String playerStatusLive) {
        this.kind = 1;
        this.isLive = isLive;
        this.isActive = isActive;
        this.item = themePreset;
        this.extra = playerStatusLive;
    }

    @Override
    public final Object invoke(Object focusedArg, Object composerArg, Object changedArg) {
        long color;
        int $dirty$1;
        List colors;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Shape cardShape = ColorFactory.RECTANGLE_SHAPE;
        Alignment2 modifier = Alignment2.INSTANCE;
        Object extraValue = this.extra;
        Object itemValue = this.item;
        boolean isActive = this.isActive;
        boolean isLive = this.isLive;
        switch (kind) {
            case 0:
                RadioStation station = (RadioStation) itemValue;
                ActionCallback actionCallback = (ActionCallback) extraValue;
                boolean booleanValue = ((Boolean) focusedArg).booleanValue();
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Bits under mask 6 carry the focused flag's change state; when the caller left
                // them 0, the composer compares the flag with its stored value and records 4 for
                // changed or 2 for unchanged.
                if ((intValue & 6) == 0) {
                    if (((ComposerImpl) composer2).changed(booleanValue)) {
                        $dirty$1 = 4;
                    } else {
                        $dirty$1 = 2;
                    }
                    intValue |= $dirty$1;
                }
                // Composition may be skipped only when the bits under mask 19 are exactly 18. A
                // flag just marked changed gets 4 with bit 1 still clear, so the masked value
                // cannot be 18 and the row is always redrawn.
                boolean changed = (intValue & 19) != 18;
                int $dirty2 = intValue & 1;
                ComposerImpl $composer = (ComposerImpl) composer2;
                androidx.recyclerview.widget.d_2 applier = $composer.applier;
                // When this is false, the else branch skips to the group end and keeps the
                // previously emitted row.
                if ($composer.shouldExecute($dirty2, changed)) {
                    Modifier padding = SizeKt.FILL_MAX_WIDTH;
                    int corner = 12;
                    // Clips the full-width row to 12-unit rounded corners; the same 12 is reused
                    // for the border radius and horizontal padding.
                    Modifier $this$pad = PaddingKt.clip(padding, Dp.rounded(corner));
                    // Live takes precedence over focus: a live station gets a 20% accent tint even
                    // when unfocused, a focused one gets faint white, and others get a darker
                    // black wash.
                    if (isLive) {
                        color = Color.withAlpha(ThemeStore.getAccent(), 0.2f);
                    } else if (booleanValue) {
                        color = Color.withAlpha(Color.WHITE, 0.08f);
                    } else {
                        color = Color.withAlpha(Color.BLACK, 0.24f);
                    }
                    Modifier $this$background$iv = BackgroundKt.background($this$pad, color, cardShape);
                    int borderWidth = 1;
                    float borderAlpha;
                    // Live or focused rows get a 46% accent border, others a barely visible 6%
                    // white one, always 1 unit wide.
                    if (isLive || booleanValue) {
                        color = ThemeStore.getAccent();
                        borderAlpha = 0.46f;
                    } else {
                        color = Color.WHITE;
                        borderAlpha = 0.06f;
                    }
                    Modifier $this$padding$iv = LayoutKt.paddingHorizontalVertical(BackgroundKt.border($this$background$iv, borderWidth, Color.withAlpha(color, borderAlpha), Dp.rounded(corner)), corner, 0.0f, 2);
                    VerticalAlignment center = Alignment.CENTER_VERTICALLY;
                    // Row-like box policy: children start at the left and are centred vertically.
                    MeasurePolicy boxMeasurePolicy = BoxKt.measurePolicy(Arrangement2.START, center, $composer, 48);
                    long compoundKey = $composer.compoundKeyHash;
                    // Folds the 64-bit compound key into an int by XORing its halves, e.g.
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int keyHash = (int) (compoundKey ^ compoundKey >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = $composer.currentCompositionLocalMap();
                    Modifier modifiedElement = ComposedModifierKt.materialize($this$padding$iv, $composer);
                    NodeConstructor constructor = ComposeDefaults.CONSTRUCTOR;
                    // Emit the row node: create it while inserting, otherwise reuse the existing one.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    ComposeKey composeKey = ComposeDefaults.SET_MEASURE_POLICY;
                    Updater.set(boxMeasurePolicy, composeKey, $composer);
                    ComposeKey composeKey2 = ComposeDefaults.SET_COMPOSITION_LOCALS;
                    Updater.set(currentCompositionLocalMap, composeKey2, $composer);
                    ComposeKey composeKey3 = ComposeDefaults.SET_KEY_HASH;
                    Updater.set(Integer.valueOf(keyHash), composeKey3, $composer);
                    ComposeKey composeKey4 = ComposeDefaults.SET_MODIFIER;
                    ComposeCallback composeCallback = ComposeDefaults.ON_APPLY;
                    Updater.runCallback($composer, composeCallback);
                    Updater.set(modifiedElement, composeKey4, $composer);
                    int defaultFlags = 0;
                    // 48-unit station artwork, followed by a 12-unit gap before the text column.
                    CatalogScreensKt.RadioStationItem(station, SizeKt.size(modifier, 48), false);
                    Modifier modifier1 = SizeKt.width(modifier, 12);
                    LayoutKt.spacer(modifier1, composer2);
                    if (!(1.0f > 0.0)) {
                        PreconditionKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill makes the text column take all width left after the
                    // artwork, badge and button.
                    RowColumnWeight weight = new RowColumnWeight(1.0f, true);
                    ComposerImpl composerImpl = $composer;
                    // The inner column stacks the name above the subtitle, top-aligned and
                    // start-aligned.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.measurePolicy(Arrangement2.TOP, Alignment.START, composer2, defaultFlags);
                    long compoundKey2 = composerImpl.compoundKeyHash;
                    int keyHash2 = (int) (compoundKey2 ^ compoundKey2 >>> 32);
                    currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
                    Modifier modifiedElement2 = ComposedModifierKt.materialize(weight, composer2);
                    ComposerImpl $composer2 = (ComposerImpl) composer2;
                    $composer2.startReusableNode();
                    if ($composer2.inserting) {
                        $composer2.createNode(constructor);
                    } else {
                        $composer2.useNode();
                    }
                    Updater.set(columnMeasurePolicy, composeKey, composer2);
                    Updater.set(currentCompositionLocalMap, composeKey2, composer2);
                    ComposeLayoutHelper.setCompositeKeyHash(keyHash2, composer2, composeKey3, composer2, composeCallback);
                    Updater.set(modifiedElement2, composeKey4, composer2);
                    Composer composer3 = composer2;
                    TextStyles textStyles = TextStyles.SEMI_BOLD;
                    TextStyles textStyles2 = TextStyles.BOLD;
                    // Station name in the theme text colour at 12 sp, semi-bold.
                    TextKt.text(station.getName(), null, ThemeStore.getTextColor(), FontFamilies.sp(12), textStyles, 0L, null, 0L, 2, false, 1, 0, null, null, composer3, 199680, 3120, 120786);
                    String subtitle = station.getSubtitle();
                    // Falls back to tags when the subtitle is blank, e.g. tags [Rock, Pop, Jazz,
                    // Blues] with a blank subtitle give "Rock • Pop • Jazz".
                    String text$iv = StringsKt.isBlank(subtitle) ? ListUtils.joinToString(ListUtils.take(station.getTags(), 3), " • ", null, null, null, 62) : subtitle;
                    TextKt.text(text$iv, null, ThemeStore.getMutedColor(), FontFamilies.sp(9), null, 0L, null, 0L, 2, false, 1, 0, null, null, composer3, 3072, 3120, 120818);
                    // Closes the text column node so later children attach to the row.
                    $composer2.end(true);
                    // The two replace groups use different keys, so switching a station between
                    // live and not live swaps the badge group instead of reusing its slots.
                    if (isLive) {
                        $composer2.startReplaceGroup(970492848);
                        // "AO VIVO" label in the accent colour, bold at 9 sp, followed by a
                        // 14-unit gap.
                        TextKt.text("AO VIVO", null, ThemeStore.getAccent(), FontFamilies.sp(9), textStyles2, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 199686, 0, 131026);
                        LayoutKt.spacer(SizeKt.width(modifier, 14), composer2);
                        $composer2.end(false);
                    } else {
                        $composer2.startReplaceGroup(970644686);
                        $composer2.end(false);
                    }
                    // 34-unit focusable favorite button that calls the station's callback; its
                    // icon lambda is keyed so the composer can reuse it, and it receives isActive.
                    FocusBorderSupport.focusableButton((kotlin.jvm.functions.Function0) actionCallback, SizeKt.size(modifier, 34), 17, 0.0f, 0.0f, false, null, false, (kotlin.jvm.functions.Function1) ComposableLambdaFactory.composableLambda(1199994955, new FavoriteIconContent(isActive, 0), composer3));
                    // Closes the outer row node opened at the start of this branch.
                    $composer2.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            default:
                AstraThemePreset themePreset = (AstraThemePreset) itemValue;
                String playerStatusLive = (String) extraValue;
                boolean booleanValue2 = ((Boolean) focusedArg).booleanValue();
                Composer composer4 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Same change-bit handling for the focused flag as in the station branch.
                if ((intValue2 & 6) == 0) {
                    if (((ComposerImpl) composer4).changed(booleanValue2)) {
                        $dirty$1 = 4;
                    } else {
                        $dirty$1 = 2;
                    }
                    intValue2 |= $dirty$1;
                }
                boolean changed2 = (intValue2 & 19) != 18;
                int $dirty4 = intValue2 & 1;
                ComposerImpl $composer3 = (ComposerImpl) composer4;
                androidx.recyclerview.widget.d_2 applier2 = $composer3.applier;
                if ($composer3.shouldExecute($dirty4, changed2)) {
                    Modifier padding2 = SizeKt.FILL_MAX_WIDTH;
                    int corner2 = 12;
                    Modifier $this$pad2 = PaddingKt.clip(padding2, Dp.rounded(corner2));
                    // Live and non-live presets use two different fixed colour pairs, drawn as a
                    // left-to-right gradient.
                    if (isLive) {
                        colors = ColorsKt.listOf(new Color[]{new Color(ColorFactory.fromLong(4279506463L)), new Color(ColorFactory.fromLong(4278716685L))});
                    } else {
                        colors = ColorsKt.listOf(new Color[]{new Color(ColorFactory.fromLong(4280883023L)), new Color(ColorFactory.fromLong(4279307560L))});
                    }
                    // A focused or active card adds nothing after the gradient, while an idle one
                    // gets a 1-unit rounded border in a fixed colour; 12-unit padding then
                    // surrounds the content.
                    Modifier modifierM = LayoutKt.paddingAll(BackgroundKt.backgroundBrush($this$pad2, PaddingValuesKt.horizontalGradient(colors, 0.0f, 0.0f, 14)).then(booleanValue2 || isActive ? modifier : BackgroundKt.border(modifier, 1, ColorFactory.fromInt(822083583), Dp.rounded(corner2))), corner2);
                    // The outer column holds the swatch row, a spacer, the preset name and the
                    // status line, top to bottom.
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnKt.measurePolicy(Arrangement2.TOP, Alignment.START, composer4, 0);
                    long compoundKey3 = $composer3.compoundKeyHash;
                    int keyHash3 = (int) (compoundKey3 ^ compoundKey3 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap2 = $composer3.currentCompositionLocalMap();
                    Modifier modifiedElement3 = ComposedModifierKt.materialize(modifierM, composer4);
                    NodeConstructor constructor2 = ComposeDefaults.CONSTRUCTOR;
                    $composer3.startReusableNode();
                    if ($composer3.inserting) {
                        $composer3.createNode(constructor2);
                    } else {
                        $composer3.useNode();
                    }
                    ComposeKey composeKey5 = ComposeDefaults.SET_MEASURE_POLICY;
                    Updater.set(columnMeasurePolicy2, composeKey5, composer4);
                    ComposeKey composeKey6 = ComposeDefaults.SET_COMPOSITION_LOCALS;
                    Updater.set(currentCompositionLocalMap2, composeKey6, composer4);
                    ComposeKey composeKey7 = ComposeDefaults.SET_KEY_HASH;
                    Updater.set(Integer.valueOf(keyHash3), composeKey7, composer4);
                    ComposeKey composeKey8 = ComposeDefaults.SET_MODIFIER;
                    ComposeCallback composeCallback2 = ComposeDefaults.ON_APPLY;
                    Updater.runCallback($composer3, composeCallback2);
                    Updater.set(modifiedElement3, composeKey8, composer4);
                    VerticalAlignment center2 = Alignment.CENTER_VERTICALLY;
                    Modifier modifier2 = modifier;
                    ComposerImpl composerImpl2 = $composer3;
                    // The inner row holds the preset's two accent dots and the active badge,
                    // centred vertically.
                    MeasurePolicy boxMeasurePolicy$iv = BoxKt.measurePolicy(Arrangement2.START, center2, composer4, 48);
                    long compoundKey4 = composerImpl2.compoundKeyHash;
                    int keyHash4 = (int) (compoundKey4 ^ compoundKey4 >>> 32);
                    CompositionLocalMap currentCompositionLocalMap3 = composerImpl2.currentCompositionLocalMap();
                    Modifier modified$iv = ComposedModifierKt.materialize(modifier2, composer4);
                    ComposerImpl $composer4 = (ComposerImpl) composer4;
                    $composer4.startReusableNode();
                    if ($composer4.inserting) {
                        $composer4.createNode(constructor2);
                    } else {
                        $composer4.useNode();
                    }
                    Updater.set(boxMeasurePolicy$iv, composeKey5, composer4);
                    Updater.set(currentCompositionLocalMap3, composeKey6, composer4);
                    ComposeLayoutHelper.setCompositeKeyHash(keyHash4, composer4, composeKey7, composer4, composeCallback2);
                    Updater.set(modified$iv, composeKey8, composer4);
                    Modifier modifier3 = SizeKt.size(modifier2, 24);
                    // A 24-unit circle in the primary accent, then a 6-unit gap and a 16-unit
                    // circle in the second accent.
                    BoxHelper.box(BackgroundKt.background(PaddingKt.clip(modifier3, Dp.CIRCLE), themePreset.getAccent(), cardShape), composer4, 0);
                    Modifier modifier4 = SizeKt.width(modifier2, 6);
                    LayoutKt.spacer(modifier4, composer4);
                    Modifier modifier5 = SizeKt.size(modifier2, 16);
                    BoxHelper.box(BackgroundKt.background(PaddingKt.clip(modifier5, Dp.CIRCLE), themePreset.getAccent2(), cardShape), composer4, 0);
                    if (!(1.0f > 0.0)) {
                        PreconditionKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // This weighted spacer pushes the active badge to the row's right edge.
                    LayoutKt.spacer(new RowColumnWeight(1.0f, true), composer4);
                    TextStyles textStyles3 = TextStyles.BOLD;
                    if (isActive) {
                        $composer4.startReplaceGroup(1728475293);
                        // Checkmark badge tinted with the preset's own accent, bold at 9.5 sp.
                        TextKt.text("✓ Ativo", null, themePreset.getAccent(), FontFamilies.spDecimal(9.5), textStyles3, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 199686, 0, 131026);
                        $composer4.end(false);
                    } else {
                        $composer4.startReplaceGroup(1728710738);
                        $composer4.end(false);
                    }
                    // Closes the swatch row so the following children go into the outer column.
                    $composer4.end(true);
                    Modifier modifier6 = ComposeLayoutHelper.expandModifier(modifier2);
                    TextStyles textStyles4 = TextStyles.BOLD;
                    LayoutKt.spacer(modifier6, composer4);
                    // Preset name always in white at 12 sp bold, whatever the theme text colour
                    // is.
                    TextKt.text(themePreset.getName(), null, Color.WHITE, FontFamilies.sp(12), textStyles4, 0L, null, 0L, 0, false, 1, 0, null, null, composer4, 200064, 3072, 122834);
                    // The status string supplied to the constructor, in muted colour at 8.5 sp.
                    TextKt.text(playerStatusLive, null, ThemeStore.getMutedColor(), FontFamilies.spDecimal(8.5), null, 0L, null, 0L, 0, false, 1, 0, null, null, composer4, 3072, 3072, 122866);
                    // Closes the outer column node.
                    $composer4.end(true);
                } else {
                    // Unchanged input: keeps the previously emitted card and emits nothing new.
                    $composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
